package garvidor.companyapp.training.Base_Partion.Contact;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_WebView extends Act_Simple {
}
