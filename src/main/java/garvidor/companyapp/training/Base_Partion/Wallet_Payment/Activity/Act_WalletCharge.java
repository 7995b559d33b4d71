/*
 * Wallet charge screen, showing Act_Simple's title and extras only.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_WalletCharge extends Act_Simple {
}
