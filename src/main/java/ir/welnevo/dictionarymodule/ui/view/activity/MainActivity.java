package ir.welnevo.dictionarymodule.ui.view.activity;

import garvidor.companyapp.training.Component.Act_Simple;

/**
 * The dictionary module's entry screen.
 */
public class MainActivity extends Act_Simple {
}
