package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Category_Single extends Act_Simple {
}
