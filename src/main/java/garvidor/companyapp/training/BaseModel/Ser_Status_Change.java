/*
 * Models a JSON reply that may carry an order identifier, prices and discount figures, wallet and
 * timing values, a status flag and a list of login methods, all mapped by Gson. Most money and
 * percent values are kept as strings, while expireTime, rate and status are primitives that
 * default to 0 or false when absent. The login method entries reuse Ser_Check_Number.LoginMethods,
 * so the same per-entry flags apply. Getters and setters read and write the fields without any
 * computation.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Status_Change {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order_uuid")
    @Expose
    private String order_uuid;
    /**
     * A primitive boolean, so getStatus and isStatus both return a value and never null, with
     * getStatus boxing it into a Boolean.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("price_new")
    @Expose
    private String priceNew;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("active_duration")
    @Expose
    private String active_duration;
    /**
     * expireTime is an int here but a boxed Integer in Ser_Check_Number, so a missing key gives 0
     * here rather than null.
     */
    @SerializedName("expire_time")
    @Expose
    private int expireTime;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("price_old")
    @Expose
    private String priceOld;
    @SerializedName("rate")
    @Expose
    private int rate;
    /**
     * sumDiscount and percent are strings as sent, so any math with them or with priceNew and
     * priceOld needs parsing first.
     */
    @SerializedName("sumDiscount")
    @Expose
    private String sumDiscount;
    @SerializedName("percent")
    @Expose
    private String percent;
    /**
     * Unlike rate and expireTime, this is a boxed Integer that stays null when type_discount is
     * absent, so unboxing it needs a check.
     */
    @SerializedName("type_discount")
    @Expose
    private Integer typeDiscount;
    /**
     * A primitive boolean, so it is false when show_type_send_dialog is absent.
     */
    @SerializedName("show_type_send_dialog")
    @Expose
    private boolean show_type_send_dialog;


    /**
     * Read from login_methods, not activation_methods as in Ser_Check_Number, and null until it is
     * set or parsed.
     */
    @SerializedName("login_methods")
    @Expose
    private List<Ser_Check_Number.LoginMethods> login_methods = null;

    public String getActive_duration() {
        return active_duration;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public List<Ser_Check_Number.LoginMethods> getLogin_methods() {
        return login_methods;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public String getPercent() {
        return percent;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public int getRate() {
        return rate;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getSumDiscount() {
        return sumDiscount;
    }

    public String getTotal() {
        return total;
    }

    public Integer getTypeDiscount() {
        return typeDiscount;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWallet() {
        return wallet;
    }

    public boolean isShow_type_send_dialog() {
        return show_type_send_dialog;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActive_duration(String active_duration) {
        this.active_duration = active_duration;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setLogin_methods(List<Ser_Check_Number.LoginMethods> login_methods) {
        this.login_methods = login_methods;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setShow_type_send_dialog(boolean show_type_send_dialog) {
        this.show_type_send_dialog = show_type_send_dialog;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so the argument must not be null,
     * or a NullPointerException follows. The boolean overload below takes the plain value.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSumDiscount(String sumDiscount) {
        this.sumDiscount = sumDiscount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTypeDiscount(Integer typeDiscount) {
        this.typeDiscount = typeDiscount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
