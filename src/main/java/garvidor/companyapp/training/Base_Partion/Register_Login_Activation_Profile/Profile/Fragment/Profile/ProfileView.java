/*
 * Receives ProfilePresenter's results for six requests: show, delete, edit, provinces, cities and
 * upload. Each request has a showWait/removeWait pair, a success method taking the parsed body, a
 * server-failure method taking the body of a non-200 reply, and a failure method taking an error
 * string. The presenter always calls removeWait first, and on a 401 it calls nothing else here.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

public interface ProfileView {
    /**
     * Gets the raw upload percentage from ProfilePresenter.onProgressUpdate, between
     * showWait_upload and removeWait_upload.
     */
    void showWait_percent(int percent);
    void showWaitEdit();
    void removeWaitEdit();

    /**
     * Receives either an exception message, which may be null, or the HTTP status message of a 203
     * reply.
     */
    void onFailureEdit(String err);

    void onServerFailureEdit(Ser_User_Update body);

    void ResponseEdit(Ser_User_Update body);

    void showWaitProvinces();

    void removeWaitProvinces();
    void showWaitCities();

    void removeWaitCities();

    void showWait_delete();
    void removeWait_delete();

    void onFailure_delete(String err);

    void onServerFailure_delete(Ser_Delete_Image body);

    void GetProfile_delete(Ser_Delete_Image body);
    void GetCities(Ser_Provinces_City body);

    void GetProvinces(Ser_Provinces_City body);

    void onFailureCities(String err);
    void onFailureProvinces(String err);

    void onServerFailureCities(Ser_Provinces_City body);

    void onServerFailureProvinces(Ser_Provinces_City body);

    void GetProfile_show(Ser_User_Show body);

    void GetProfile_upload(Ser_User_Upload_Image body);

    void onFailure_show(String err);

    void onFailure_upload(String err);

    void onServerFailure_show(Ser_User_Show body);

    void onServerFailure_upload(Ser_User_Upload_Image body);

    void showWait_show();
    void showWait_upload();

    void removeWait_show();
    void removeWait_upload();

}
