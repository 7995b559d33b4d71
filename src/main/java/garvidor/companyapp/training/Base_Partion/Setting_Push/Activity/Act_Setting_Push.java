/*
 * An activity with no behaviour of its own beyond Act_Simple's.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Setting_Push extends Act_Simple {
}
