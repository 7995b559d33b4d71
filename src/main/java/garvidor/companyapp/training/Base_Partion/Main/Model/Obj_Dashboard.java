/*
 * Gson model for one dashboard button: its title, click action, value, icon, light and dark
 * colors, plus a badge flag. Every string has a default that stays in place when the JSON leaves
 * that key out. This works because Gson builds the object through the implicit no-argument
 * constructor, which runs the field initializers.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Dashboard {

    @SerializedName("btn_title")
    @Expose
    private String btn_title ="test";
    @SerializedName("btn_click_action")
    @Expose
    private String btn_click_action ="test";
    @SerializedName("btn_value")
    @Expose
    private String btn_value ="test";
    @SerializedName("btn_icon")
    @Expose
    private String btn_icon ="test";

    /**
     * Colors are hex strings such as "#ff0000"; the dark default differs from the light one.
     */
    @SerializedName("btn_color_light")
    @Expose
    private String btn_color_light = "#ff0000";

    @SerializedName("btn_color_dark")
    @Expose
    private String btn_color_dark = "#e25000";

    private boolean badge = false;


    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public boolean isBadge() {
        return badge;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public void setBtn_click_action(String btn_click_action) {
        this.btn_click_action = btn_click_action;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public String getBtn_icon() {
        return btn_icon;
    }

    public void setBtn_icon(String btn_icon) {
        this.btn_icon = btn_icon;
    }

    public String getBtn_value() {
        return btn_value;
    }

    public void setBtn_value(String btn_value) {
        this.btn_value = btn_value;
    }

    public String getBtn_color_light() {
        return btn_color_light;
    }

    public void setBtn_color_light(String btn_color) {
        this.btn_color_light = btn_color;
    }
    public String getBtn_color_dark() {
        return btn_color_dark;
    }

    public void setBtn_color_dark(String btn_color_dark) {
        this.btn_color_dark = btn_color_dark;
    }
}
