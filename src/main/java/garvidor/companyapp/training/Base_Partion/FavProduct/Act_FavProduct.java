package garvidor.companyapp.training.Base_Partion.FavProduct;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_FavProduct extends Act_Simple {
}
