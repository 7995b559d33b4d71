package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_FavBlog extends Act_Simple {
}
