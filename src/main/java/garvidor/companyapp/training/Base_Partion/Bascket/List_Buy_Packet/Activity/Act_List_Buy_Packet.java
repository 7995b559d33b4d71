package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_List_Buy_Packet extends Act_Simple {
}
