package garvidor.companyapp.training.Base_Partion.FavProduct;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;

/**
 * The user's favourite shop products; a row opens the product.
 */
public class Act_FavProduct extends Act_User_Favorite {

    @Override
    protected String[] kinds() {
        // Only "product" favourites belong on this screen.
        return new String[]{"product"};
    }
}
