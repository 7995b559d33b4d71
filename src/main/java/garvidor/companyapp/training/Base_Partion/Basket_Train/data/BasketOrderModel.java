/*
 * Holds one order's header as Gson maps it from JSON. Each field is bound by @SerializedName to
 * its snake_case key, and the getters and setters only read and write those fields, with no checks
 * or conversion.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasketOrderModel {

    @SerializedName("factor_number")
    @Expose
    private String factor_number ;
    /**
     * A missing status key leaves this int at its default of 0.
     */
    @SerializedName("status")
    @Expose
    private int      status ;
    /**
     * Both totals stay as the raw JSON strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("total_with_discount")
    @Expose
    private String    total_with_discount ;
    @SerializedName("total")
    @Expose
    private String    total ;
    @SerializedName("created_at")
    @Expose
    private String created_at ;
    @SerializedName("created_at_jalali")
    @Expose
    private String created_at_jalali ;
    @SerializedName("uuid")
    @Expose
    private String uuid ;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at_jalali() {
        return created_at_jalali;
    }

    public void setCreated_at_jalali(String created_at_jalali) {
        this.created_at_jalali = created_at_jalali;
    }

    public String getFactor_number() {
        return factor_number;
    }

    public void setFactor_number(String factor_number) {
        this.factor_number = factor_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal_with_discount() {
        return total_with_discount;
    }

    public void setTotal_with_discount(String total_with_discount) {
        this.total_with_discount = total_with_discount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
