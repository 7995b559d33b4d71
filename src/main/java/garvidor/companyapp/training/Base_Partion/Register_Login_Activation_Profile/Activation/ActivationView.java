/*
 * The callbacks through which the code check and the profile fetch report to the activation
 * screen. Act_Activation is the implementation in this document: it stores the session in
 * CheckCode, stores the profile in GetInfo and finishes, and shows a toast for each failure.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import okhttp3.ResponseBody;

/**
 * What the activation screen shows for each answer of the code check and the profile fetch.
 */
public interface ActivationView {
    void ShowWaitActivation();

    void RemoveWaitActivation();

    /**
     * Receives the accepted code's session; the implementation chains the profile fetch from it.
     */
    void CheckCode(Ser_User_Check_Code ser_user_check_code);

    void IncorrectPhone();

    void onBlockedUser();

    void expireCode();

    void IncorrectCode();

    void LimitedIP(Ser_User_Check_Code ser_user_check_code);

    /**
     * Carries the raw error body rather than a parsed model.
     */
    void LimitedDevice(ResponseBody errorBody);

    void OnServerFailureActivation(Ser_User_Check_Code ser_user_check_code);

    void OnFailureActivation(String message);

    void ShowWaitShowInfo();

    void RemoveWaitShowInfo();

    /**
     * Receives the signed-in user's profile once the session is stored.
     */
    void GetInfo(Ser_User_Show ser_user_show);

    void OnServerFailurShowInfo(Ser_User_Show ser_user_show);

    void OnFailureShowInfo(String message);
}
