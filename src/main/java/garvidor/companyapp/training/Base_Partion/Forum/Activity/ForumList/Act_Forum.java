package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Forum extends Act_Simple {
}
