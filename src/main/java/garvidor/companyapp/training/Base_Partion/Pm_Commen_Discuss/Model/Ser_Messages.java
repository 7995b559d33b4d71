package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of a message list (topics, a topic alone, inbox messages, channel posts).
 */
public class Ser_Messages {

    /**
     * Null when the reply has no "data"; callers read it without a check.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;

    public List<Obj_Message> getData() {
        return data;
    }
}
