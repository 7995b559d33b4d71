package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Message extends Act_Simple {
}
