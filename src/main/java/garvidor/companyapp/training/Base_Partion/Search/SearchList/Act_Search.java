package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Search extends Act_Simple {
}
