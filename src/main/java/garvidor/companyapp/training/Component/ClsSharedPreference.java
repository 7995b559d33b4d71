package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BuildConfig;

/**
 * The app's stored settings and session, in one SharedPreferences file.
 */
public class ClsSharedPreference {
    private static final String NAME = "training_pref";
    /** Keys that belong to the signed-in user; logoutUser() removes them. */
    private static final String[] USER_KEYS = {"api_token", "uuid", "name", "family", "photo_profile", "wallet",
            "phone", "code_phone", "timer_code", "expire_time", "active_duration", "message_count", "buy_train", "buy_course"};
    private final SharedPreferences pref;

    public ClsSharedPreference(Context context) {
        pref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String str(String key, String def) {
        return pref.getString(key, def);
    }

    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public String getApiUrl() {
        return str("api_url", BuildConfig.BASE_URL_API);
    }

    public void setApiUrl(String url) {
        put("api_url", url);
    }

    public String get_api_token() {
        return str("api_token", "");
    }

    public void set_api_token(String token) {
        put("api_token", token);
    }

    public String get_uuid() {
        return str("uuid", "");
    }

    public void set_uuid(String uuid) {
        put("uuid", uuid);
    }

    public boolean isLoggedIn() {
        return get_api_token().length() > 0;
    }

    public void logoutUser() {
        SharedPreferences.Editor editor = pref.edit();
        for (String key : USER_KEYS) editor.remove(key);
        editor.apply();
    }

    public String get_file_url() {
        return str("file_url", "");
    }

    public void set_file_url(String url) {
        put("file_url", url);
    }

    public List<String> getListBasketTrain() {
        List<String> list = new Gson().fromJson(str("basket_train", "[]"), new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setListBasketTrain(List<String> list) {
        put("basket_train", new Gson().toJson(list));
    }

    public String getRuleUrl() {
        return str("rule_url", "");
    }

    public void submitCodePhone(String codePhone) {
        put("code_phone", codePhone);
    }

    public void set_expire_time(int expireTime) {
        put("expire_time", expireTime);
    }

    public void set_active_duration(String activeDuration) {
        put("active_duration", activeDuration);
    }

    public void submitTimerCode(long time) {
        pref.edit().putLong("timer_code", time).apply();
    }

    public void set_phone(String phone) {
        put("phone", phone);
    }
}
