package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_ShopProductSingle extends Act_Simple {
}
