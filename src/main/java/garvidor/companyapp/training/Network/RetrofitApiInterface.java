package garvidor.companyapp.training.Network;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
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
}
