package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_List_All_Channel extends Act_Simple {
    public static int newPostCount;
}
