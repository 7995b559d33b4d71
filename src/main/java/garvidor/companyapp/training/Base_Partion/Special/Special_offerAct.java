package garvidor.companyapp.training.Base_Partion.Special;

import garvidor.companyapp.training.Component.Act_Simple;

public class Special_offerAct extends Act_Simple {
}
