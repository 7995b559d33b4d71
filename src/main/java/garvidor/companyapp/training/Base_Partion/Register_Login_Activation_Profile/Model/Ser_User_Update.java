package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * Gson model of the reply to a user update (push token, profile edit); the app reads none of its
 * fields.
 */
public class Ser_User_Update {
}
