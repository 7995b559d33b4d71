package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one message: a forum or discussion topic with its answers, an answer, an inbox
 * message or a channel post (file is a post's audio, under the file URL).
 */
public class Obj_Message {

    /**
     * Used as the extra that Adapter_Answer passes on, and as the topic's id when an answer is
     * sent.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("sender")
    @Expose
    private String sender;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * Each answer uses the same shape. Gson leaves this field null, like any other, when the reply
     * omits it.
     */
    @SerializedName("answers")
    @Expose
    private List<Obj_Message> answers;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getSender() {
        return sender;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFile() {
        return file;
    }

    public List<Obj_Message> getAnswers() {
        return answers;
    }
}
