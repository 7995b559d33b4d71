/*
 * Holds one channel as Gson reads it: the two fields map to the JSON keys "uuid" and
 * "last_update_message", and @Expose keeps them when Gson skips fields without it. A missing key
 * leaves its field null.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one channel; last_update_message is when its newest post came.
 */
public class Ser_Single_Channel {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("last_update_message")
    @Expose
    private String last_update_message;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLast_update_message() {
        return last_update_message;
    }

    public void setLast_update_message(String last_update_message) {
        this.last_update_message = last_update_message;
    }
}
