package garvidor.companyapp.training.Base_Partion;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_VideoPlayer extends Act_Simple {
}
