/*
 * Reuses the user-favourite screen, limited to the "blog" kind by overriding kinds().
 */
package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;

/**
 * The user's favourite blogs.
 */
public class Act_FavBlog extends Act_User_Favorite {

    @Override
    protected String[] kinds() {
        return new String[]{"blog"};
    }
}
