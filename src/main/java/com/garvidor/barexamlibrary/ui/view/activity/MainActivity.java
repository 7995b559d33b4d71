package com.garvidor.barexamlibrary.ui.view.activity;

import garvidor.companyapp.training.Component.Act_Simple;

/**
 * The quiz module's entry screen.
 */
public class MainActivity extends Act_Simple {
}
