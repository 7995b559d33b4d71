package garvidor.companyapp.training.Base_Partion.Offline;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Offline_Train extends Act_Simple {
}
