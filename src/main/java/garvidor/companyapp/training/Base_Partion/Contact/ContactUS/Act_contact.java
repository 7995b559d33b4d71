/*
 * Adds nothing to Act_Simple, so the contact screen is Act_Simple unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Component.Act_Simple;

public class Act_contact extends Act_Simple {
}
