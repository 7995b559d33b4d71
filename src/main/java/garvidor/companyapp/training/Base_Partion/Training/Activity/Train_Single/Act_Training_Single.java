package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Training_Single extends Act_Simple {
}
