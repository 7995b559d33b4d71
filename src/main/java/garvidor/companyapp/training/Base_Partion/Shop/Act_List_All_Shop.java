package garvidor.companyapp.training.Base_Partion.Shop;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_List_All_Shop extends Act_Simple {
}
