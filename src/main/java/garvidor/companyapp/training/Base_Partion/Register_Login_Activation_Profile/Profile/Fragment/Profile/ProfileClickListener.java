/*
 * Dispatches a click to one of four static Frg_Profile handlers, chosen by the index fixed at
 * construction and given the fragment and the clicked view, so one listener class can serve
 * several dialog buttons.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.view.View;

public final class ProfileClickListener
  implements View.OnClickListener
{
  public final int index;
  public final Frg_Profile fragment;

  public ProfileClickListener(Frg_Profile fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        Frg_Profile.confirmDeletePhoto(fragment, view);
        break;

      case 1:
        Frg_Profile.dismissDeleteDialog(fragment, view);
        break;

      case 2:
        Frg_Profile.confirmCancelUpload(fragment, view);
        break;

      // Any index other than 0, 1 or 2, negatives included, lands here.
      default:
        Frg_Profile.dismissUploadDialog(fragment, view);
    }
  }
}
