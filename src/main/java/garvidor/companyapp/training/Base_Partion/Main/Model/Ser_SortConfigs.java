/*
 * Holds a configuration response. Gson fills the settings block, the sort and dashboard lists, the
 * static uuids and the configs list from the named JSON keys, and the getters return those same
 * objects to callers.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;

public class Ser_SortConfigs {

    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    /**
     * This starts as null, so a response without sort_config makes getSort_config() return null.
     */
    @SerializedName("sort_config")
    @Expose
    private List<Obj_SortConfigs> sort_config = null;
    /**
     * This starts as an empty ArrayList, so when the key is absent getDashboard_buttons() returns
     * an empty list instead of null.
     */
    @SerializedName("dashboard_buttons")
    @Expose
    private List<Obj_Dashboard> dashboard_buttons = new ArrayList<>();

    @SerializedName("static_uuids")
    @Expose
    private Obj_Static_Uuids static_uuids = null;
    /**
     * configs has a getter but no setter, so it is only assigned through reflection during
     * deserialization.
     */
    @SerializedName("configs")
    @Expose
    private List<Obj_Configs> configs;

    public List<Obj_Configs> getConfigs() {
        return configs;
    }

    public List<Obj_Dashboard> getDashboard_buttons() {
        return dashboard_buttons;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
    }

    public Obj_Static_Uuids getStatic_uuids() {
        return static_uuids;
    }

    public void setDashboard_buttons(List<Obj_Dashboard> dashboard_buttons) {
        this.dashboard_buttons = dashboard_buttons;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setSort_config(List<Obj_SortConfigs> sort_config) {
        this.sort_config = sort_config;
    }

    public void setStatic_uuids(Obj_Static_Uuids static_uuids) {
        this.static_uuids = static_uuids;
    }
}
