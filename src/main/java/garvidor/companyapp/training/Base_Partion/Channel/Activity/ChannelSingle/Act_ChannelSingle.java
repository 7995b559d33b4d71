package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_ChannelSingle extends Act_Simple {
}
