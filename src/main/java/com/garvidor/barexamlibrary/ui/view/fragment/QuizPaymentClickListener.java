package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

// Routes a payment-related click to the QuizDetailsFragment handler chosen by mode.
public final class QuizPaymentClickListener implements View.OnClickListener {

  /**
   * 0 applies the discount; any other value starts payment.
   */
  public final int mode;

  public final EditText text;

  public final QuizDetailsFragment fragment;

  public final QuizDetailsFragment.TypePayment payment;

  public final TextView firstView;

  public final TextView secondView;

  public final TextView thirdView;

  public final View firstButton;

  public final View secondButton;

  public final View thirdButton;

  public final View fourthButton;

  /**
   * Both handlers get the same ten references in the same order, so the stored views are shared
   * between the discount path and the payment path.
   */
  public QuizPaymentClickListener(EditText text, QuizDetailsFragment fragment, QuizDetailsFragment.TypePayment payment, TextView firstView, TextView secondView, TextView thirdView, View firstButton, View secondButton, View thirdButton, View fourthButton, int mode) {
    this.mode = mode;
    this.text = text;
    this.fragment = fragment;
    this.payment = payment;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        // Passes the stored views first and the clicked view last, matching the order the handler
        // expects.
        QuizDetailsFragment.onApplyDiscountClick(text, fragment, payment, firstView, secondView, thirdView, firstButton, secondButton, thirdButton, fourthButton, view);
        return;

      // Every nonzero mode pays, so an unexpected mode value triggers a payment attempt rather
      // than doing nothing.
      default:
        QuizDetailsFragment.onPayClick(text, fragment, payment, firstView, secondView, thirdView, firstButton, secondButton, thirdButton, fourthButton, view);
    }
  }
}
