package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_BasketTrainPayOrder extends Act_Simple {
}
