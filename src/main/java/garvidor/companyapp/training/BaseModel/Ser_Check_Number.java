/*
 * Models a JSON reply that carries a message, a status flag, a session identifier, timing values
 * and a list of activation methods, all mapped by Gson through @SerializedName. The boxed Integer
 * and Boolean fields stay null when their keys are absent, so callers that unbox them need a null
 * check first. The nested LoginMethods entries add two local flags, isLoading and isNotClickable,
 * which are not mapped to JSON keys and can be toggled per entry after parsing.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Check_Number {

    @SerializedName("active_duration")
    @Expose
    private String activeDuration;
    /**
     * Boxed Integer, so getExpireTime can return null, and unboxing that result into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("expire_time")
    @Expose
    private Integer expireTime;
    /**
     * Read from the JSON key activation_methods even though the field is named loginMethods. It is
     * null, not an empty list, until it is set or parsed.
     */
    @SerializedName("activation_methods")
    @Expose
    private List<LoginMethods> loginMethods = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("session_uuid")
    @Expose
    private String sessionUuid;
    @SerializedName("show_activation_methods")
    @Expose
    private Boolean showActivationMethods;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getActiveDuration() {
        return activeDuration;
    }

    public void setActiveDuration(String activeDuration) {
        this.activeDuration = activeDuration;
    }

    public Integer getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public List<LoginMethods> getLoginMethods() {
        return loginMethods;
    }

    public void setLoginMethods(List<LoginMethods> loginMethods) {
        this.loginMethods = loginMethods;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public Boolean getShowActivationMethods() {
        return showActivationMethods;
    }

    public void setShowActivationMethods(Boolean showActivationMethods) {
        this.showActivationMethods = showActivationMethods;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing Ser_Check_Number
     * instance. Ser_Status_Change reuses this type for its own list.
     */
    public class LoginMethods {

        @SerializedName("action")
        @Expose
        private String action;
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("name")
        @Expose
        private String name;
        private boolean isLoading;
        private boolean isNotClickable;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isLoading() {
            return isLoading;
        }

        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        public boolean isNotClickable() {
            return isNotClickable;
        }

        public void setNotClickable(boolean notClickable) {
            isNotClickable = notClickable;
        }
    }

}
