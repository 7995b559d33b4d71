package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;

/**
 * The user's favourite training files; a row opens its training.
 */
public class Act_FavFile_Train extends Act_User_Favorite {

    @Override
    protected String[] kinds() {
        // Only "file" favourites belong here; each row opens its training.
        return new String[]{"file"};
    }
}
