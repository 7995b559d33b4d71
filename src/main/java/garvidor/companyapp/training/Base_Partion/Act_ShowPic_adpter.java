package garvidor.companyapp.training.Base_Partion;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_ShowPic_adpter extends Act_Simple {
}
