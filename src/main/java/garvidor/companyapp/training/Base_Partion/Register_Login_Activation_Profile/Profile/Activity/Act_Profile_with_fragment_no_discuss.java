package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Profile_with_fragment_no_discuss extends Act_Simple {
}
