package garvidor.companyapp.training.Base_Partion.Free_File;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_FreeFileList extends Act_Simple {
}
