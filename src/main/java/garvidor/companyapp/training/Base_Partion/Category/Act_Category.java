package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Category extends Act_Simple {
}
