/*
 * Lists the view methods the payment presenter calls. Each operation has a wait pair, a success
 * method, and two failure methods. The server failure gets the parsed body, and the other failure
 * gets an error message.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

/**
 * What the payment dialog shows of a wallet payment and a discount-code check.
 */
public interface Dialog_PaymentView {
    /**
     * This receives the body of a wallet payment answered with 200.
     */
    void show_price_wallet(Ser_Submit_Payment content);

    void submit_payment(Ser_Submit_Payment content);

    void submit_payment_code(Ser_Submit_Payment content);

    /**
     * This is the success path of the discount-code check, called with its 200 reply.
     */
    void submit_payment_OkOff(Ser_applyDiscountCode content);

    void showWait_wallet();

    void removeWait_wallet();

    void showWait_payment();

    void removeWait_payment();

    void onFailure_payment(String msg);

    void onServerFailure_payment(Ser_Submit_Payment content);

    void onFailure_wallet(String msg);

    void onServerFailure_wallet(Ser_Submit_Payment content);

    void showWait_OkOff();

    void removeWait_OkOff();

    void onFailure_OkOff(String msg);

    void onServerFailure_OkOff(Ser_applyDiscountCode content);
}
