package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_OrderList extends Act_Simple {
}
