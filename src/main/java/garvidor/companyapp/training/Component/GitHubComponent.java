package garvidor.companyapp.training.Component;

import javax.inject.Singleton;

import dagger.Component;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode;
import garvidor.companyapp.training.Network.ApiModule;

/**
 * Dagger component that hands the API interface to the screens.
 */
@Singleton
@Component(modules = ApiModule.class)
public interface GitHubComponent {
    void inject_dialog_waySendCode(Dialog_WaySendCode dialog);

    void inject_login(Act_Login act);
}
