package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_Teachers_Single extends Act_Simple {
}
