package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_User_Favorite extends Act_Simple {
}
