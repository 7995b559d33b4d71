package garvidor.companyapp.training.Component;

import javax.inject.Singleton;

import dagger.Component;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order.Act_BasketTrainPayOrder;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode;
import garvidor.companyapp.training.Network.ApiModule;
import webinar.single.WebinarSingleActivity;

/**
 * Dagger component that hands the API interface to the screens.
 */
@Singleton
@Component(modules = ApiModule.class)
public interface GitHubComponent {
    void inject_dialog_waySendCode(Dialog_WaySendCode dialog);

    void inject_course_single(Act_Course_Single_New activity);
    void inject_alltrain_list(Act_List_All_Train activity);
    void inject_training_single(Act_Training_Single activity);
    void inject_my_trains(Act_MyTrains activity);

    void inject_basket_train_list(Act_BasketTrainsList activity);
    void inject_basket_pay_order(Act_BasketTrainPayOrder activity);
    void inject_order_list(Act_OrderList activity);
    void inject_order_single(Act_OrderSingle activity);
    void inject_payment_wallet(Dialog_Codeoffe_wallet activity);
    void inject_webinar(WebinarSingleActivity activity);
    void inject_login(Act_Login act);


    void inject_first_page(Act_Main activity);

    void inject_splash(Splash activity);
}
