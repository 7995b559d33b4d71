/*
 * Holds a user's profile as Gson maps it to and from JSON, with each field bound to a JSON key
 * through @SerializedName so the Java names can differ from the wire names. Every field carries
 * @Expose, so each one takes part even when Gson is set to skip unannotated fields. There is no
 * logic: the getters and setters read and write the fields directly, and any field whose key is
 * missing from the JSON keeps its default.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_User {
    /**
     * Bound to the JSON key firstName, and family below to lastName, so renaming either field
     * keeps the mapping as long as the annotation stays.
     */
    @Expose
    @SerializedName("firstName")
    private String name;
    @Expose
    @SerializedName("lastName")
    private String family;
    /**
     * A plain int, so a missing gender key leaves 0, which cannot be told apart from an explicit
     * 0.
     */
    @Expose
    @SerializedName("gender")
    private int gender;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("api_token")
    private String apiToken;
    /**
     * Bound to the JSON key mobile, and avatar below to image, so these Java names do not match
     * their keys.
     */
    @Expose
    @SerializedName("mobile")
    private String tel;
    /**
     * Kept as the raw string from date_of_birth, with no date parsing done here.
     */
    @Expose
    @SerializedName("date_of_birth")
    private String date_of_birth;
    @Expose
    @SerializedName("job")
    private String job;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("image")
    private String avatar;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    /**
     * wallet, province_id and city_id are declared as String, so any arithmetic or numeric lookup
     * must parse them first.
     */
    @Expose
    @SerializedName("wallet")
    private String wallet;
    @Expose
    @SerializedName("reagentCode")
    private String reagentCode;
    @Expose
    @SerializedName("province_id")
    private String province_id;
    @Expose
    @SerializedName("city_id")
    private String city_id;
    @Expose
    @SerializedName("card_number")
    private String card_number;

    public String getAddress() {
        return address;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getEmail() {
        return email;
    }

    public String getFamily() {
        return family;
    }

    public int getGender() {
        return gender;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public String getTel() {
        return tel;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWallet() {
        return wallet;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setReagentCode(String reagentCode) {
        this.reagentCode = reagentCode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
