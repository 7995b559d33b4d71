package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

/**
 * The profile screen where the discussion config is off; no discussion tab exists yet, so it shows
 * the same tabs.
 */
public class Act_Profile_with_fragment_no_discuss extends Act_Profile_with_fragment {
}
