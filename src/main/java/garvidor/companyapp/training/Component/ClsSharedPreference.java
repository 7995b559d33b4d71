package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;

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

    private boolean bool(String key, boolean def) {
        return pref.getBoolean(key, def);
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

    public String getName() {
        return str("name", "");
    }

    public String getFamily() {
        return str("family", "");
    }

    public String getPhotoProfile() {
        return str("photo_profile", "");
    }

    public String getwallet() {
        return str("wallet", "0");
    }

    public void setWallet(String wallet) {
        put("wallet", wallet);
    }

    public void setBuytrain(boolean bought) {
        put("buy_train", bought);
    }

    public void setBuycourse(boolean bought) {
        put("buy_course", bought);
    }

    public void setWalletmin(String min) {
        put("wallet_min", min);
    }

    public void setWalletMax(String max) {
        put("wallet_max", max);
    }

    public void setTextCardToCard(String text) {
        put("text_card_to_card", text);
    }

    public int getMessageCount() {
        return pref.getInt("message_count", 0);
    }

    public void setMessageCount(int count) {
        put("message_count", count);
    }

    /**
     * The sort and feature configuration that Splash loaded, or null before the first load.
     */
    public Ser_SortConfigs getSortConfigs() {
        return new Gson().fromJson(str("sort_configs", null), Ser_SortConfigs.class);
    }

    public void setSortConfigs(Ser_SortConfigs sortConfigs) {
        put("sort_configs", new Gson().toJson(sortConfigs));
    }

    private Obj_Settings.Obj_general general() {
        Ser_SortConfigs configs = getSortConfigs();
        return configs == null || configs.getSettings() == null ? null : configs.getSettings().getGeneral();
    }

    /**
     * The rules page address from the stored settings, or "" when there is none.
     */
    public String getRuleUrl() {
        Obj_Settings.Obj_general general = general();
        return general == null || general.getRules_url() == null ? "" : general.getRules_url();
    }

    /**
     * The dictionary module's server from the stored settings; the API URL when there is none.
     */
    public String getBaseUrlDictionary() {
        Obj_Settings.Obj_general general = general();
        return general == null || general.getBaseUrlDictionary() == null ? getApiUrl() : general.getBaseUrlDictionary();
    }

    public void set_Ray_Chat_Url(String url) {
        put("raychat_url", url);
    }

    public String get_Rey_Chat_Url() {
        return str("raychat_url", "");
    }

    public void setVERSION_TEXT(String text) {
        put("version_text", text);
    }

    public boolean get_story_watch() {
        return bool("story_watch", false);
    }

    public void set_Story_watch(boolean watch) {
        put("story_watch", watch);
    }

    public boolean getSeenPermission() {
        return bool("seen_permission", false);
    }

    public void setSeenPermission(boolean seen) {
        put("seen_permission", seen);
    }

    public boolean get_Percent_Active() {
        return bool("percent_active", false);
    }

    public String get_popup_Updated_at() {
        return str("popup_updated_at", "");
    }

    public void set_popup_Updated_at(String updatedAt) {
        put("popup_updated_at", updatedAt);
    }

    public void setReload(boolean reload) {
        put("reload", reload);
    }

    public void set_wm_color(String color) {
        put("wm_color", color);
    }

    public void set_wm_size(int size) {
        put("wm_size", size);
    }

    public void set_wm_position(int position) {
        put("wm_position", position);
    }

    public String getConfigSdStorage() {
        return str("config_sd_storage", "0");
    }

    public void setConfigSdStorage(String config) {
        put("config_sd_storage", config);
    }

    public void setShowThemeConfig(int config) {
        put("show_theme_config", config);
    }

    public void setStatusDontShowBuyBag(boolean status) {
        put("status_dont_show_buy_bag", status);
    }

    public void setSdAccess(boolean access) {
        put("sd_access", access);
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
