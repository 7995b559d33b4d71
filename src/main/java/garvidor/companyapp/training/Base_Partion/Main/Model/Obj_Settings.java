/*
 * Gson model for the settings response: top-level URLs, version text, privacy and about text, and
 * a nested general object holding most app configuration. Several keys appear at both levels
 * (server_url, file_url, new_app_url, privacy, about_us), each mapped to its own field, so a
 * caller must read whichever level the server fills. The two levels are never synced here. Values
 * are kept as plain strings and ints with nothing parsed, checked or converted, so callers handle
 * number strings, flags and missing keys.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {

    /**
     * Top-level server URL; general carries its own server_url, filled independently.
     */
    @SerializedName("server_url")
    @Expose
    private String server_url;

    @SerializedName("version_text")
    @Expose
    private String version_text;

    /**
     * Base for file paths; general has a separate file_url.
     */
    @SerializedName("file_url")
    @Expose
    private String file_url;

    /**
     * Kept as a string, so comparing versions needs parsing by the caller.
     */
    @SerializedName("version_app")
    @Expose
    private String version_app;

    @SerializedName("privacy")
    @Expose
    private String privacy;

    @SerializedName("about_us")
    @Expose
    private String about_us;

    /**
     * Null when the response has no "general" object, so every read through getGeneral needs a
     * null check.
     */
    @SerializedName("general")
    @Expose
    private Obj_general general;

    /**
     * Shares its key name with the nested new_app_url, but the two fields are separate.
     */
    @SerializedName("new_app_url")
    @Expose
    private String new_app_url;

    public String getNew_app_url() {
        return new_app_url;
    }

    /**
     * Returns the top-level server URL, not general's.
     */
    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public void setNew_app_url(String new_app_url) {
        this.new_app_url = new_app_url;
    }


    public String getVersion_app() {
        return version_app;
    }

    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public Obj_general getGeneral() {
        return general;
    }

    public void setGeneral(Obj_general general) {
        this.general = general;
    }

    /**
     * Non-static inner class, so an instance made with new needs an enclosing Obj_Settings. Its
     * int fields read 0 when their keys are absent.
     */
    public class Obj_general {

        /**
         * The JSON key is statusForceLogin2 while the Java field and accessors drop the 2;
         * changing the annotation changes which key is read.
         */
        @SerializedName("statusForceLogin2")
        @Expose
        private int statusForceLogin;

        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;

        /**
         * An int status rather than a boolean; an absent key leaves 0.
         */
        @SerializedName("update_status_android")
        @Expose
        private int update_status_android;

        @SerializedName("update_msg")
        @Expose
        private String update_msg;

        /**
         * version_android and optional_version_android are both strings, so any ordering between
         * them must be computed by the caller.
         */
        @SerializedName("version_android")
        @Expose
        private String version_android;

        @SerializedName("rules_url")
        @Expose
        private String rules_url;

        @SerializedName("show_theme_config")
        @Expose
        private int show_theme_config;

        @SerializedName("config_sd_storage")
        @Expose
        private String config_sd_storage;

        @SerializedName("server_url")
        @Expose
        private String server_url;

        /**
         * Dashboard links for Telegram and Instagram, kept as raw strings with no format check.
         */
        @SerializedName("telegram_dashboard")
        @Expose
        private String telegram_dashboard;

        @SerializedName("optional_version_android")
        @Expose
        private String optional_version_android;

        /**
         * Android-specific counterpart of the top-level version_text; both fields are kept.
         */
        @SerializedName("version_text_android")
        @Expose
        private String version_text_android;
        @SerializedName("file_url")
        @Expose
        private String file_url;

        @SerializedName("text_card_to_card")
        @Expose
        private String text_card_to_card;

        @SerializedName("instagram_dashboard")
        @Expose
        private String instagram_dashboard;

        /**
         * Nested privacy and about_us repeat the top-level keys but are separate fields.
         */
        @SerializedName("privacy")
        @Expose
        private String privacy;
        @SerializedName("about_us")
        @Expose
        private String about_us;

        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;

        /**
         * Read through isStatus_dont_show_buy_bag, which returns this int, not a boolean.
         */
        @SerializedName("status_dont_show_buy_bag")
        @Expose
        private int status_dont_show_buy_bag;
        @SerializedName("limited_device")
        @Expose
        private String limited_device;
        /**
         * The JSON key payment_v2 fills a field whose name states the opposite sense;
         * isShowWalletAndDiscount turns it into a boolean.
         */
        @SerializedName("payment_v2")
        @Expose
        private int dontShowWalletAndDiscount;

        @SerializedName("chargeWalletReagentCode")
        @Expose
        private String chargeWalletReagentCode;

        /**
         * Limits arrive as strings, so the caller converts them before comparing amounts; a
         * non-numeric value is not rejected here.
         */
        @SerializedName("walletChargeMinimum")
        @Expose
        private String walletChargeMinimum;

        @SerializedName("walletChargeMaximum")
        @Expose
        private String walletChargeMaximum;

        /**
         * Watermark color is a string while size and position are ints; an absent size or position
         * reads as 0.
         */
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;
        @SerializedName("watermark_size")
        @Expose
        private int watermark_size;
        @SerializedName("watermark_position")
        @Expose
        private int watermark_position;

        /**
         * Int status, 0 when the key is absent.
         */
        @SerializedName("privacy_status")
        @Expose
        private int privacy_status;

        /**
         * The accessors use camelCase (getBaseUrlDictionary) unlike the snake_case field and key.
         */
        @SerializedName("base_url_dictionary")
        @Expose
        private String base_url_dictionary;

        public String getBaseUrlDictionary() {
            return base_url_dictionary;
        }

        public void setBaseUrlDictionary(String base_url_dictionary) {
            this.base_url_dictionary = base_url_dictionary;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }


        public int getWatermark_size() {
            return watermark_size;
        }

        public void setWatermark_size(int watermark_size) {
            this.watermark_size = watermark_size;
        }

        public int getWatermark_position() {
            return watermark_position;
        }

        public void setWatermark_position(int watermark_position) {
            this.watermark_position = watermark_position;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public void setWatermark_color(String watermark_color) {
            this.watermark_color = watermark_color;
        }

        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }

        public void setChargeWalletReagentCode(String chargeWalletReagentCode) {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public void setWalletChargeMinimum(String walletChargeMinimum) {
            this.walletChargeMinimum = walletChargeMinimum;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public void setWalletChargeMaximum(String walletChargeMaximum) {
            this.walletChargeMaximum = walletChargeMaximum;
        }

        /**
         * True only when the payment_v2 value is 0: a missing key or 0 gives true, while 1 or any
         * other value gives false.
         */
        public boolean isShowWalletAndDiscount() {
            return dontShowWalletAndDiscount == 0;
        }

        public String getLimited_device() {
            return limited_device;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        /**
         * Despite the is prefix this returns the raw int, so callers compare it themselves.
         */
        public int isStatus_dont_show_buy_bag() {
            return status_dont_show_buy_bag;
        }

        public void setStatus_dont_show_buy_bag(int status_dont_show_buy_bag) {
            this.status_dont_show_buy_bag = status_dont_show_buy_bag;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public void setRaychat_link(String raychat_link) {
            this.raychat_link = raychat_link;
        }

        public String getOptional_version_android() {
            return optional_version_android;
        }

        public void setOptional_version_android(String optional_version_android) {
            this.optional_version_android = optional_version_android;
        }

        public String getVersion_android() {
            return version_android;
        }

        public void setVersion_android(String version_android) {
            this.version_android = version_android;
        }

        public String getTelegram_dashboard() {
            return telegram_dashboard;
        }

        public void setTelegram_dashboard(String telegram_dashboard) {
            this.telegram_dashboard = telegram_dashboard;
        }

        /**
         * Nested server URL, independent of Obj_Settings.getServer_url.
         */
        public String getServer_url() {
            return server_url;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        /**
         * Returns the value read from the statusForceLogin2 key.
         */
        public int getStatusForceLogin() {
            return statusForceLogin;
        }

        public void setStatusForceLogin(int statusForceLogin) {
            this.statusForceLogin = statusForceLogin;
        }

        public int getShow_theme_config() {
            return show_theme_config;
        }

        public void setShow_theme_config(int show_theme_config) {
            this.show_theme_config = show_theme_config;
        }

        public String getText_card_to_card() {
            return text_card_to_card;
        }

        public void setText_card_to_card(String text_card_to_card) {
            this.text_card_to_card = text_card_to_card;
        }

        public String getVersion_text_android() {
            return version_text_android;
        }

        public void setVersion_text_android(String version_text_android) {
            this.version_text_android = version_text_android;
        }

        public String getInstagram_dashboard() {
            return instagram_dashboard;
        }

        public void setInstagram_dashboard(String instagram_dashboard) {
            this.instagram_dashboard = instagram_dashboard;
        }

        public String getRules_url() {
            return rules_url;
        }

        public void setRules_url(String rules_url) {
            this.rules_url = rules_url;
        }

        /**
         * Nested new_app_url, separate from the top-level one.
         */
        public String getNew_app_url() {
            return new_app_url;
        }

        public void setNew_app_url(String new_app_url) {
            this.new_app_url = new_app_url;
        }

        public int getUpdate_status_android() {
            return update_status_android;
        }

        public void setUpdate_status_android(int update_status_android) {
            this.update_status_android = update_status_android;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }


        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public String getConfig_sd_storage() {
            return config_sd_storage;
        }

        public void setConfig_sd_storage(String config_sd_storage) {
            this.config_sd_storage = config_sd_storage;
        }
    }
}
