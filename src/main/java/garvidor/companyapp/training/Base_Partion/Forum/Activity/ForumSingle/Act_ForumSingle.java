package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_ForumSingle extends Act_Simple {
}
