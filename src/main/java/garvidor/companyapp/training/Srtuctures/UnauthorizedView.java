package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * What a screen does when the server no longer knows its session (401), and the steps of the
 * logout request.
 */
public interface UnauthorizedView {
    /**
     * Starts the logout; the other methods report its request's wait, answer and failures.
     */
    void SetLogOut();

    void Responce_logout(Ser_Status_Change response);

    void onFailure_logout(String message);

    void onServerFailure_logout(Ser_Status_Change response);

    void showWait_logout();

    void removeWait_logout();
}
