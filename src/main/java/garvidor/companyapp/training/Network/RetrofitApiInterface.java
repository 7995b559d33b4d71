package garvidor.companyapp.training.Network;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's backend API. Each argument is sent as the form field of its name; the last one is
 * the app's version code.
 */
public interface RetrofitApiInterface {

    @FormUrlEncoded
    @POST("store_number")
    Observable<Response<Ser_Status_Change>> store_number(@Field("phone") String phone, @Field("country_code") String countryCode,
                                                         @Field("email") String email, @Field("device_id") String deviceId,
                                                         @Field("device_name") String deviceName, @Field("device_type") String deviceType,
                                                         @Field("login_type") int loginType, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String apiToken,
                                                   @Field("device_id") String deviceId, @Field("mac") String mac,
                                                   @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("check_code")
    Observable<Response<Ser_User_Check_Code>> check_code(@Field("mobile") String mobile, @Field("code") String code, @Field("email") String email,
                                                         @Field("device_id") String deviceId, @Field("mac_address") String macAddress,
                                                         @Field("id_app") int idApp, @Field("mobile_name") String mobileName,
                                                         @Field("verification_type") int verificationType, @Field("token") String token,
                                                         @Field("os_id") int osId);

    @FormUrlEncoded
    @POST("show")
    Observable<Response<Ser_User_Show>> show(@Field("uuid") String uuid, @Field("api_token") String apiToken,
                                             @Field("id_app") int idApp, @Field("version_code") int versionCode);
}
