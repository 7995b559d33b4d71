package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * Gson model of the reply to deleting the profile photo; the app reads none of its fields.
 */
public class Ser_Delete_Image {
}
