package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_BlogSingle extends Act_Simple {
}
