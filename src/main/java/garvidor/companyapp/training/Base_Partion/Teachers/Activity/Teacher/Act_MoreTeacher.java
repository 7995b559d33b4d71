package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_MoreTeacher extends Act_Simple {
}
