package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_MyTrains extends Act_Simple {
}
