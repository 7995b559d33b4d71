package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_FavFile_Train extends Act_Simple {
}
