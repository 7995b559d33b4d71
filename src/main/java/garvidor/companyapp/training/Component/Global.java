package garvidor.companyapp.training.Component;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.ApiModule;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;

/**
 * The application: holds the Dagger component that the screens inject from, and the helpers
 * that many screens share.
 */
public class Global extends Application {
    public static String cafebazaar = BuildConfig.FLAVOR;
    public static String refreshedToken = "";
    private GitHubComponent gitHubComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per process, and every screen injects from this instance, so @Singleton
        // objects from ApiModule are shared. getGitHubComponent() returns null before this runs.
        gitHubComponent = DaggerGitHubComponent.builder().apiModule(new ApiModule(this)).build();
    }

    public GitHubComponent getGitHubComponent() {
        return gitHubComponent;
    }

    public static boolean NetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // cm can be null. "Connected" means a network is up, not that the server can be reached.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getSizeScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The hardware address of wlan0 as "aa:bb:..", or an empty string where it can't be read.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                // %02X prints a byte unsigned, so -1 becomes FF; an empty address gives "".
                for (byte b : mac) sb.append(String.format("%02X:", b));
                // Drops the trailing colon.
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Asks the user to sign in first; OK opens the login screen.
     */
    public static void showdialogin(Context context) {
        // A one-element array, so the lambdas can reach the dialog they are passed to before it
        // exists.
        Dialog_Custom[] dialog = new Dialog_Custom[1];
        dialog[0] = new Dialog_Custom(context, v -> {
            dialog[0].dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, v -> dialog[0].dismiss());
        dialog[0].setTitle("حساب کاربری");
        dialog[0].setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog[0].setOkText("بلی ادامه می دهم");
        dialog[0].setCancelText("بیخیال");
        dialog[0].show();
    }

    public static UtilsBasketTrain getUtilsBasketTrain(Context context) {
        return new UtilsBasketTrain(new ClsSharedPreference(context));
    }

    public static String convertListObjToString(List<?> list) {
        return new Gson().toJson(list);
    }

    public static List<String> convertStringToList(String json) {
        // Null input, or JSON that Gson reads as null, gives an empty list, never null.
        List<String> list = json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> List<T> convertStringToListOk(String json, Class<T[]> type) {
        T[] array = json == null ? null : new Gson().fromJson(json, type);
        // Copied into an ArrayList because Arrays.asList is fixed-size and callers may add or
        // remove.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static void clearCache(Context context) {
        // The cache folder itself is kept; only what is inside it is deleted.
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Contents go first, since File.delete fails on a non-empty folder. Failed deletes are
            // ignored.
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }

    public static int converDpToPixel(int dp, Context context) {
        // Rounded: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * From Android 10 on the app writes only to its own folders, which need no storage permission.
     */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * The index of the config of the given type, or -1 where there is none.
     */
    public static int getPositionTypeConfig(List<Obj_Configs> configs, int type) {
        for (int i = 0; i < configs.size(); i++) {
            // The first match wins when several configs share a type.
            if (configs.get(i).getType() == type) return i;
        }
        return -1;
    }

    public static ProviderFindFile getProviderFindFile(Context context) {
        return new ProviderFindFile(context);
    }

    /**
     * The name a downloaded file is stored under: a one-way hash of its token, so the folder
     * doesn't show what each file is.
     */
    public static String namefileEncrtput(String token) {
        try {
            StringBuilder sb = new StringBuilder();
            // The same token always gives the same 64-character lowercase hex name; a null token
            // throws.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Downloads start only where the app runs as itself, not hidden inside another app's
     * environment: an app cloner or a second space keeps this app's files under its own folder
     * (whose package name adds dots to the path) or under the dual-app user 999.
     */
    public static boolean checkEnvoirmentHide(Context context) {
        String path = context.getFilesDir().getPath();
        String packageName = context.getPackageName();
        int at = path.indexOf(packageName);
        // ".../user/0/<package>/files" passes. The check fails when a folder name before the
        // package contains a dot, when the path holds "/999/", or when the package name is not in
        // the path.
        return at >= 0 && !path.substring(0, at).contains(".") && !path.contains("/999/");
    }

    /**
     * The grid that lays its items out from the right; one with CustomView.RtlGridLayoutManager.
     */
    public static class RtlGridLayoutManager extends CustomView.RtlGridLayoutManager {

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }
    }

    /**
     * Opens what a slider or banner points at: its file (type 1 a video, any other an image),
     * a screen of the app (action "link": target is the link type, action_uuid its value) or a
     * web page (action "url": target).
     */
    public static void IntentMain(Context context, Integer fileType, String actionType, String target, String actionUuid, String path) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        LinkIntentProvider provider = new LinkIntentProvider(context, sharedPreference);
        if ("link".equals(actionType)) {
            provider.link_intent(target, actionUuid, sharedPreference.isLoggedIn());
        } else if ("url".equals(actionType)) {
            // For a web page the link type is the literal "url" and target is the address.
            provider.link_intent("url", target, sharedPreference.isLoggedIn());
        } else if ("file".equals(actionType) && fileType != null && path != null) {
            // Any other action, or a file without a type or path, does nothing. fileType is
            // null-checked before it is unboxed.
            Intent intent;
            if (fileType == 1) {
                intent = new Intent(context, Act_VideoPlayer.class);
                // path is appended to the file URL with no separator added.
                intent.putExtra("file_name", sharedPreference.get_file_url() + path);
                intent.putExtra("type", "online");
            } else {
                ArrayList<String> img_url = new ArrayList<>();
                img_url.add(sharedPreference.get_file_url() + path);
                intent = new Intent(context, Act_ShowPic_adpter.class);
                intent.putExtra("img_count", 1);
                intent.putExtra("img_position", 0);
                intent.putStringArrayListExtra("img_url", img_url);
            }
            context.startActivity(intent);
        }
    }
}
