package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_List_All_blog extends Act_Simple {
}
