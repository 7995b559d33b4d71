/*
 * Lets Dagger fill an Act_BasketTrainsList's injected field: the provider is asked for a
 * RetrofitApiInterface on each injectMembers call and the result is written straight into the
 * activity's public field.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_BasketTrainsList_MembersInjector implements MembersInjector<Act_BasketTrainsList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_BasketTrainsList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_BasketTrainsList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_BasketTrainsList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_BasketTrainsList instance) {
    injectRetrofitApiInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Act_BasketTrainsList instance, RetrofitApiInterface retrofitInterface) {
    // A direct field write, which is why retrofitApiInterface must stay non-private; any earlier
    // value is replaced.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
