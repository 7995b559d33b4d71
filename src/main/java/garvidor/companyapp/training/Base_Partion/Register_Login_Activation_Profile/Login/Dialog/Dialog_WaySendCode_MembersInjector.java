/*
 * Dagger members injector that fills the public retrofitApiInterface field of a
 * Dialog_WaySendCode. injectMembers takes a value from the provider on every call and hands it to
 * the static helper, which assigns the field directly.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Dialog_WaySendCode_MembersInjector implements MembersInjector<Dialog_WaySendCode> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_WaySendCode_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_WaySendCode> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_WaySendCode_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_WaySendCode instance) {
    // The provider is queried once per injected instance, so the provider decides whether
    // instances share one object.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_WaySendCode instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
