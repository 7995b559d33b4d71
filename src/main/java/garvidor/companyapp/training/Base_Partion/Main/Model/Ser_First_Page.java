/*
 * Carries the first-page response from JSON: three counts, a wallet string, current_time, an
 * optional Popup and an Obj_Settings block. Each field is bound by @SerializedName, and the
 * getters and setters copy values as they are.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_First_Page {

    @SerializedName("wallet")
    @Expose
    private String wallet;
    /**
     * The counts are primitive int, so a missing key leaves 0, which can't be told apart from a
     * real zero.
     */
    @SerializedName("channel_count")
    @Expose
    private int channel_count;
    @SerializedName("message_count")
    @Expose
    private int message_count;
    @SerializedName("forum_count")
    @Expose
    private int forum_count;
    /**
     * This is null when the response has no popup key, so callers must check it before reading
     * from it.
     */
    @SerializedName("popup")
    @Expose
    private Popup popup;
    /**
     * It is a long rather than an int, so values larger than Integer.MAX_VALUE still fit. It is
     * stored as received, with no conversion.
     */
    @SerializedName("current_time")
    @Expose
    private long current_time;
    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;

    public int getChannel_count() {
        return channel_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public int getForum_count() {
        return forum_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public Popup getPopup() {
        return popup;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public String getWallet() {
        return wallet;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
