package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the photo upload reply: the address of the user's new photo.
 */
public class Ser_User_Upload_Image {

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Null when the reply has no "image" field, since Gson then leaves it unset.
     */
    public String getImage() {
        return image;
    }
}
