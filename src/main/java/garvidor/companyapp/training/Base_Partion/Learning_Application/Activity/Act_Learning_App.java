/*
 * A plain Act_Simple screen with no behaviour of its own.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Learning_App extends Act_Simple {
}
