/*
 * Implements the lifecycle Observer once for many screens. Each instance pairs a callback with a
 * mode fixed at construction, and each onChanged call passes the new value to the one static
 * handler that mode selects. Modes 0 to 11 reach fragment handlers with the callback cast to a
 * Kotlin Function1.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import androidx.lifecycle.Observer;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

import kotlin.jvm.functions.Function1;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;

// Forwards an observed value to the handler chosen by mode.
public final class CallbackObserver implements Observer {

  public final int mode;

  /**
   * Typed as Object so one field serves every mode. Its real type must match the mode, or the cast
   * in onChanged throws ClassCastException when the first value arrives, not at construction.
   */
  public final Object callback;

  public CallbackObserver(Object callback, int mode) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object value) {
    switch (mode) {
      case 0:
        CategoryFragment.onCategoriesChanged((Function1) callback, value);
        return;

      case 1:
        ExamFragment.onQuestionsChanged((Function1) callback, value);
        return;

      case 2:
        ExamFragment.onAnswerChanged((Function1) callback, value);
        return;

      case 3:
        ExamFragment.onResultChanged((Function1) callback, value);
        return;

      case 4:
        ExamFragment.onErrorChanged((Function1) callback, value);
        return;

      case 5:
        QuizDetailsFragment.onQuizDetailsChanged((Function1) callback, value);
        return;

      case 6:
        QuizDetailsFragment.onPaymentChanged((Function1) callback, value);
        return;

      case 7:
        DashBoardFragment.onWordsChanged((Function1) callback, value);
        return;

      case 8:
        DashBoardFragment.onCategoriesChanged((Function1) callback, value);
        return;

      case 9:
        DashBoardFragment.onWordOfDayChanged((Function1) callback, value);
        return;

      case 10:
        DashBoardFragment.onFavoritesChanged((Function1) callback, value);
        return;

      case 11:
        DashBoardFragment.onErrorChanged((Function1) callback, value);
        return;

      // Mode 12 and any unlisted value, including negatives, end here, so the callback must be an
      // Act_Login and the value an Act_Login.VerificationType or a cast fails.
      default:
        Act_Login.applyVerificationType(
            (Act_Login) callback, (Act_Login.VerificationType) value);
    }
  }
}
