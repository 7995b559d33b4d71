package garvidor.companyapp.training.Network;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Basket_List;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Model.Ser_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Messages;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import io.reactivex.Observable;
import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import webinar.model.Ser_Webinar;

/**
 * The app's backend API. Each argument is sent as the form field of its name; the last one is
 * the app's version code.
 */
public interface RetrofitApiInterface {

    /**
     * Every call returns Response<T>, so a non-2xx reply reaches onNext with a null body. Only
     * network and parsing failures reach onError. A String field that is null is left out of the
     * form, while an empty string is sent as an empty field.
     */
    @FormUrlEncoded
    @POST("store_number")
    Observable<Response<Ser_Status_Change>> store_number(@Field("phone") String phone, @Field("country_code") String countryCode,
                                                         @Field("email") String email, @Field("device_id") String deviceId,
                                                         @Field("device_name") String deviceName, @Field("device_type") String deviceType,
                                                         @Field("login_type") int loginType, @Field("version_code") int versionCode);

    /**
     * Sends both device_id and mac alongside the token, as Send_PushToken does.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String apiToken,
                                                   @Field("device_id") String deviceId, @Field("mac") String mac,
                                                   @Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * version_code is the only field. A form-encoded method needs at least one field, or Retrofit
     * throws when the method is first used.
     */
    @FormUrlEncoded
    @POST("get_configs")
    Observable<Response<Ser_SortConfigs>> get_configs(@Field("version_code") int versionCode);

    /**
     * Here the last field is version_name, not version_code. device_type goes as an int here but
     * as text in store_number.
     */
    @FormUrlEncoded
    @POST("getDataHome")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid, @Field("api_token") String apiToken,
                                                     @Field("device_id") String deviceId, @Field("device_name") String deviceName,
                                                     @Field("device_type") int deviceType, @Field("os_version") String osVersion,
                                                     @Field("last_update") String lastUpdate, @Field("push_token") String pushToken,
                                                     @Field("version_code") int versionCode, @Field("mac") String mac,
                                                     @Field("version_name") String versionName);

    /**
     * Get_Slider, Get_Banner, Get_Special_Offer and Get_Ad all parse into Ser_Sliders; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("Get_Slider")
    Observable<Response<Ser_Sliders>> Get_Slider(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * This call sends the user's uuid and token, unlike the other lists here that send only
     * app_id.
     */
    @FormUrlEncoded
    @POST("Get_Trains")
    Observable<Response<Ser_Trainings>> Get_Trains(@Field("uuid") String uuid, @Field("api_token") String apiToken,
                                                   @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Banner")
    Observable<Response<Ser_Sliders>> Get_Banner(@Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Special_Offer")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Get_Categories and Get_Forum_Categories both parse into Ser_Category but use different
     * paths.
     */
    @FormUrlEncoded
    @POST("Get_Categories")
    Observable<Response<Ser_Category>> Get_Categories(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Paged: the caller passes the page number.
     */
    @FormUrlEncoded
    @POST("Get_Free_Files")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Field("page") int page, @Field("app_id") int appId,
                                                            @Field("version_code") int versionCode);

    /**
     * Shop products parse into Ser_Trainings, the same type as the training lists.
     */
    @FormUrlEncoded
    @POST("Get_ShopProducts")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(@Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Stories")
    Observable<Response<Ser_Stories>> Get_Stories(@Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Teachers")
    Observable<Response<Ser_Teacher>> Get_Teachers(@Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Blogs")
    Observable<Response<Ser_Blogs>> Get_Blogs(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Shares Ser_Teacher with Get_Teachers and adds teacher_uuid to pick one teacher.
     */
    @FormUrlEncoded
    @POST("Get_Teacher")
    Observable<Response<Ser_Teacher>> Get_Teacher(@Field("teacher_uuid") String teacherUuid, @Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Shares Ser_Blogs with Get_Blogs and adds blog_uuid to pick one blog.
     */
    @FormUrlEncoded
    @POST("Get_Blog")
    Observable<Response<Ser_Blogs>> Get_Blog(@Field("blog_uuid") String blogUuid, @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Forum_Categories")
    Observable<Response<Ser_Category>> Get_Forum_Categories(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * type and parent_uuid choose whose topics are listed, and page pages them. Every forum,
     * message and channel call here parses into Ser_Messages.
     */
    @FormUrlEncoded
    @POST("Get_Topics")
    Observable<Response<Ser_Messages>> Get_Topics(@Field("type") String type, @Field("parent_uuid") String parentUuid, @Field("page") int page,
                                                  @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Topic")
    Observable<Response<Ser_Messages>> Get_Topic(@Field("message_uuid") String messageUuid, @Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Sends api_token before uuid, the opposite order from getDataHome. The form is keyed by name,
     * so the order doesn't matter on the wire.
     */
    @FormUrlEncoded
    @POST("Send_Answer")
    Observable<Response<Ser_Messages>> Send_Answer(@Field("api_token") String apiToken, @Field("uuid") String uuid, @Field("message_uuid") String messageUuid,
                                                   @Field("text") String text, @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Messages")
    Observable<Response<Ser_Messages>> Get_Messages(@Field("api_token") String apiToken, @Field("uuid") String uuid, @Field("page") int page,
                                                    @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Channels")
    Observable<Response<Ser_Messages>> Get_Channels(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Pages through the posts of one channel_uuid.
     */
    @FormUrlEncoded
    @POST("Get_Channel_Posts")
    Observable<Response<Ser_Messages>> Get_Channel_Posts(@Field("channel_uuid") String channelUuid, @Field("page") int page,
                                                         @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Ad")
    Observable<Response<Ser_Sliders>> Get_Ad(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Hashtags parse into Ser_Carets.
     */
    @FormUrlEncoded
    @POST("Get_HashTags")
    Observable<Response<Ser_Carets>> Get_HashTags(@Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * The whole basket goes in the single text field basket_items.
     */
    @FormUrlEncoded
    @POST("basketTrainCheckProductBasketItems")
    Observable<Response<SerBasket>> basketTrainCheckProductBasketItems(@Field("uuid") String uuid, @Field("api_token") String apiToken,
                                                                       @Field("basket_items") String basketItems, @Field("app_id") int appId,
                                                                       @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Send_PushToken")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                         @Field("push_token") String pushToken, @Field("device_id") String deviceId,
                                                         @Field("mac") String mac, @Field("app_id") int appId,
                                                         @Field("version_code") int versionCode);

    /**
     * This call and favorite_store identify the user by tok and id and send lang as text. Most
     * other calls use api_token and uuid, and send lang as an int.
     */
    @FormUrlEncoded
    @POST("get_files")
    Observable<Response<Ser_Products_Single>> get_files(@Field("tok") String tok, @Field("id") String id,
                                                        @Field("lang") String lang, @Field("version_app") String versionApp,
                                                        @Field("product_id") int productId, @Field("offset") int offset,
                                                        @Field("types") int types, @Field("version_code") int versionCode);

    /**
     * Sends file_uuid together with the int fav; the reply parses into Ser_Favorite_Store.
     */
    @FormUrlEncoded
    @POST("favorite_store")
    Observable<Response<Ser_Favorite_Store>> favorite_store(@Field("tok") String tok, @Field("id") String id,
                                                            @Field("lang") String lang, @Field("product_id") int productId,
                                                            @Field("file_uuid") String fileUuid, @Field("fav") int fav,
                                                            @Field("version_code") int versionCode);

    /**
     * Uses its own names for the credentials: authorization, token and user_id. course_id is an
     * int, and the reply shares Ser_Favorite_Store with favorite_store.
     */
    @FormUrlEncoded
    @POST("freeFile")
    Observable<Response<Ser_Favorite_Store>> freeFile(@Field("authorization") String authorization, @Field("token") String token,
                                                      @Field("user_id") String userId, @Field("type_file") String typeFile,
                                                      @Field("course_id") int courseId, @Field("version_code") int versionCode);

    /**
     * Each purchase kind fills only some of the id fields. Null ones are left out of the form,
     * while empty strings are sent as empty fields.
     */
    @FormUrlEncoded
    @POST("submit_payment_wallet")
    Observable<Response<Ser_Submit_Payment>> submit_payment_wallet(@Field("type_param") String typeParam, @Field("api_token") String apiToken,
                                                                   @Field("uuid") String uuid, @Field("order_uuid") String orderUuid,
                                                                   @Field("question_subscription_uuid") String questionSubscriptionUuid,
                                                                   @Field("uuid_value") String uuidValue, @Field("price_uuid") String priceUuid,
                                                                   @Field("webinar_uuid") String webinarUuid, @Field("id_instagram") String idInstagram,
                                                                   @Field("discount_code") String discountCode, @Field("app_id") int appId,
                                                                   @Field("version_code") int versionCode);

    /**
     * Takes the same ids as submit_payment_wallet, without type_param and id_instagram.
     */
    @FormUrlEncoded
    @POST("applyDiscountCode")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountCode(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                                  @Field("uuid_value") String uuidValue, @Field("webinar_uuid") String webinarUuid,
                                                                  @Field("price_uuid") String priceUuid, @Field("order_uuid") String orderUuid,
                                                                  @Field("question_subscription_uuid") String questionSubscriptionUuid,
                                                                  @Field("discount_code") String discountCode, @Field("app_id") int appId,
                                                                  @Field("version_code") int versionCode);

    /**
     * Sends no app_id, unlike get_orderSingle.
     */
    @FormUrlEncoded
    @POST("Get_Orders")
    Observable<Response<Ser_OrderList>> Get_Orders(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                   @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("get_orderSingle")
    Observable<Response<Obj_OrderSingle>> get_orderSingle(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                          @Field("order_uuid") String orderUuid, @Field("app_id") int appId,
                                                          @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_MyTrains")
    Observable<Response<Ser_Trainings>> Get_MyTrains(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                     @Field("tab") int tab, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("get_webinar")
    Observable<Response<Ser_Webinar>> get_webinar(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                  @Field("webinar_uuid") String webinarUuid, @Field("version_code") int versionCode);

    /**
     * Here lang is an int, while get_files sends it as text.
     */
    @FormUrlEncoded
    @POST("Get_Category_List")
    Observable<Response<Ser_Category>> Get_Category_List(@Field("page") int page, @Field("lang") int lang,
                                                         @Field("version_code") int versionCode);

    /**
     * The reply shares Ser_Products_Single with get_files.
     */
    @FormUrlEncoded
    @POST("Get_Train_List")
    Observable<Response<Ser_Products_Single>> Get_Train_List(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                             @Field("category_uuid") String categoryUuid, @Field("type") int type,
                                                             @Field("page") int page, @Field("lang") int lang,
                                                             @Field("version_code") int versionCode);

    /**
     * Sends no version_code; os_id is the last field. The app id goes as id_app, and the device is
     * described by device_id, mac_address and mobile_name.
     */
    @FormUrlEncoded
    @POST("check_code")
    Observable<Response<Ser_User_Check_Code>> check_code(@Field("mobile") String mobile, @Field("code") String code, @Field("email") String email,
                                                         @Field("device_id") String deviceId, @Field("mac_address") String macAddress,
                                                         @Field("id_app") int idApp, @Field("mobile_name") String mobileName,
                                                         @Field("verification_type") int verificationType, @Field("token") String token,
                                                         @Field("os_id") int osId);

    /**
     * Sends the app id as id_app, as check_code does, not as app_id.
     */
    @FormUrlEncoded
    @POST("show")
    Observable<Response<Ser_User_Show>> show(@Field("uuid") String uuid, @Field("api_token") String apiToken,
                                             @Field("id_app") int idApp, @Field("version_code") int versionCode);

    /**
     * Get_Favorites and Get_Favorite_Blogs post to the same path. Gson parses the body into the
     * declared type of the method, so the method chosen must fit the kind that is sent.
     */
    @FormUrlEncoded
    @POST("Get_Favorites")
    Observable<Response<Ser_Trainings>> Get_Favorites(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                      @Field("kind") String kind, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Get_Favorites")
    Observable<Response<Ser_Blogs>> Get_Favorite_Blogs(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                       @Field("kind") String kind, @Field("version_code") int versionCode);

    /**
     * Search and Search_Blogs share one path in the same way, so kind and the chosen method must
     * agree.
     */
    @FormUrlEncoded
    @POST("Search")
    Observable<Response<Ser_Trainings>> Search(@Field("query") String query, @Field("kind") String kind,
                                               @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Search")
    Observable<Response<Ser_Blogs>> Search_Blogs(@Field("query") String query, @Field("kind") String kind,
                                                 @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Add_ShopBasket")
    Observable<Response<Ser_Status_Change>> Add_ShopBasket(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                           @Field("product_uuid") String productUuid, @Field("count") int count,
                                                           @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("Delete_ShopBasket")
    Observable<Response<Ser_Status_Change>> Delete_ShopBasket(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                              @Field("product_uuid") String productUuid, @Field("version_code") int versionCode);

    /**
     * The basket parses into Ser_Basket_List, while adding and deleting items return only
     * Ser_Status_Change.
     */
    @FormUrlEncoded
    @POST("Get_ShopBasket")
    Observable<Response<Ser_Basket_List>> Get_ShopBasket(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                         @Field("version_code") int versionCode);

    /**
     * province_id goes as an int here but as text in edit and update.
     */
    @FormUrlEncoded
    @POST("Submit_ShopOrder")
    Observable<Response<Ser_Status_Change>> Submit_ShopOrder(@Field("api_token") String apiToken, @Field("uuid") String uuid,
                                                             @Field("province_id") int provinceId, @Field("city_id") int cityId,
                                                             @Field("address") String address, @Field("send_type") int sendType,
                                                             @Field("version_code") int versionCode);

    /**
     * getProvinces and getCities both parse into Ser_Provinces_City; getCities lists the cities of
     * one province_id.
     */
    @FormUrlEncoded
    @POST("getProvinces")
    Observable<Response<Ser_Provinces_City>> getProvinces(@Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("getCities")
    Observable<Response<Ser_Provinces_City>> getCities(@Field("province_id") int provinceId, @Field("app_id") int appId,
                                                       @Field("version_code") int versionCode);

    /**
     * edit and update send the same fields, except that update adds date_of_birth as text, between
     * gender and province_id.
     */
    @FormUrlEncoded
    @POST("edit")
    Observable<Response<Ser_User_Update>> edit(@Field("uuid") String uuid, @Field("api_token") String apiToken, @Field("name") String name,
            @Field("family") String family, @Field("mobile") String mobile, @Field("email") String email, @Field("gender") int gender,
            @Field("province_id") String provinceId, @Field("city_id") int cityId, @Field("address") String address,
            @Field("app_id") int appId, @Field("version_code") int versionCode);

    @FormUrlEncoded
    @POST("update")
    Observable<Response<Ser_User_Update>> update(@Field("uuid") String uuid, @Field("api_token") String apiToken, @Field("name") String name,
            @Field("family") String family, @Field("mobile") String mobile, @Field("email") String email, @Field("gender") int gender,
            @Field("date_of_birth") String birthDate, @Field("province_id") String provinceId, @Field("city_id") int cityId,
            @Field("address") String address, @Field("app_id") int appId, @Field("version_code") int versionCode);

    /**
     * Multipart: uuid and api_token are text parts, and the file part carries its own name and
     * filename. cat_id and version_code go in the URL query, not in the body.
     */
    @Multipart
    @POST("upload_Image")
    Observable<Response<Ser_User_Upload_Image>> upload_Image(@Part("uuid") RequestBody uuid, @Part("api_token") RequestBody apiToken,
            @Part MultipartBody.Part file, @Query("cat_id") int catId, @Query("version_code") int versionCode);

    /**
     * Here cat_id and version_code are form fields, where upload_Image puts them in the query.
     */
    @FormUrlEncoded
    @POST("Delete_Image")
    Observable<Response<Ser_Delete_Image>> Delete_Image(@Field("uuid") String uuid, @Field("api_token") String apiToken,
            @Field("cat_id") int catId, @Field("version_code") int versionCode);

    /**
     * The body is a JSON array, parsed straight into a list.
     */
    @FormUrlEncoded
    @POST("wallet_history")
    Observable<Response<List<Obj_History_Wallet>>> wallet_history(@Field("uuid") String uuid, @Field("api_token") String apiToken,
            @Field("version_code") int versionCode);
}
