/*
 * Captures the QuizDetailsFragment payment views, the fragment and the chosen payment type, so a
 * click is handled by a static method without looking views up again. Mode 0 serves the discount
 * button and any other mode paying. Both handlers receive the same ten captured objects in the
 * same order, then the clicked view.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

// Routes a payment-related click to the QuizDetailsFragment handler chosen by mode.
public final class QuizPaymentClickListener implements View.OnClickListener {

  public final int mode;

  public final EditText code;

  public final QuizDetailsFragment fragment;

  /**
   * Fixed when the listener is built, so a click uses the payment type chosen at that time.
   */
  public final QuizDetailsFragment.TypePayment payment;

  public final TextView price;

  public final TextView finalPrice;

  public final TextView message;

  public final View apply;

  public final View payWallet;

  public final View payGateway;

  public final View start;

  public QuizPaymentClickListener(EditText code, QuizDetailsFragment fragment, QuizDetailsFragment.TypePayment payment, TextView price, TextView finalPrice, TextView message, View apply, View payWallet, View payGateway, View start, int mode) {
    this.mode = mode;
    this.code = code;
    this.fragment = fragment;
    this.payment = payment;
    this.price = price;
    this.finalPrice = finalPrice;
    this.message = message;
    this.apply = apply;
    this.payWallet = payWallet;
    this.payGateway = payGateway;
    this.start = start;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        QuizDetailsFragment.onApplyDiscountClick(code, fragment, payment, price, finalPrice, message, apply, payWallet, payGateway, start, view);
        return;

      default:
        QuizDetailsFragment.onPayClick(code, fragment, payment, price, finalPrice, message, apply, payWallet, payGateway, start, view);
    }
  }
}
