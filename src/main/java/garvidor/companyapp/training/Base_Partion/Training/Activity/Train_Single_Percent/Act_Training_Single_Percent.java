package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent;

import garvidor.companyapp.training.Component.Act_Simple;

/**
 * A training's page with the user's progress, opened in place of the training page when the
 * percent setting is on.
 */
public class Act_Training_Single_Percent extends Act_Simple {
}
