package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * What the login screen shows for each answer of the login request.
 */
public interface LoginView {
    void ShowWait();

    void RemoveWait();

    /**
     * Gets the parsed reply when the login request is answered in the normal way; each other
     * method reports a single outcome.
     */
    void Response(Ser_Status_Change ser_status_change);

    void IncorrectPhone();

    void limitedUser();

    void onBlockedUser();

    void onBlockedDevice();

    void failure_Sending_Sms();

    void OnServerFailure(Ser_Status_Change ser_status_change);

    void OnFailure(String message);
}
