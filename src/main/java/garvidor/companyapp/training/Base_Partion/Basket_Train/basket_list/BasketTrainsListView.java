package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import garvidor.companyapp.training.Base_Partion.Basket_Train.data.SerBasket;

/**
 * Callbacks BasketTrainsListPresenter uses to report the basket check: a result, a failure
 * message, a server error, and wait-indicator changes.
 */
public interface BasketTrainsListView {

    void Response(SerBasket basket);

    void onFailure(String message);

    void onServerFailure(SerBasket basket);

    void showWait();

    void removeWait();
}
