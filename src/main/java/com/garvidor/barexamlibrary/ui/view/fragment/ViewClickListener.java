/*
 * Gives unrelated fragments, dialogs, activities, adapters and view holders one shared
 * click-listener class. Each instance keeps a target and a mode, and onClick casts the target to
 * the type that mode expects before passing it, with the clicked view, to that type's static
 * handler. The mode chosen at construction must therefore agree with the object supplied. Mode 15
 * and any unlisted value land on the user-favourites tab handler.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

import ir.welnevo.dictionarymodule.ui.view.fragment.FragmentFullscreenImage;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;

// Routes a click to the target's handler chosen by mode.
public final class ViewClickListener implements View.OnClickListener {

  /**
   * Selects both the cast and the handler. Values 0 to 14 have their own cases.
   */
  public final int mode;

  /**
   * A target that does not match the mode throws ClassCastException on the first click, not when
   * the listener is created.
   */
  public final Object target;

  public ViewClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        FragmentFullscreenSliderImage.onCloseClick(
            (FragmentFullscreenSliderImage) target, view);
        return;

      case 1:
        FragmentFullscreenImage.onCloseClick(
            (FragmentFullscreenImage) target, view);
        return;

      case 2:
        // The target here is a view holder nested in the adapter, as in mode 4. Modes 3, 7, 8 and
        // 10 take the adapter itself.
        Adapter_SendType.onItemClick((Adapter_SendType.ItemViewHolder) target, view);
        return;

      case 3:
        Adapter_Single_Channel.onItemClick((Adapter_Single_Channel) target, view);
        return;

      case 4:
        Adapter_List_File_New.onBuyClick(
            (Adapter_List_File_New.ViewHolderBuy) target, view);
        return;

      case 5:
        // Tab modes 5, 9, 11, 13, 14 and the default call a static method on a nested ViewHolder
        // class rather than on the outer adapter.
        Adapter_ForumTab.ViewHolder.onTabClick(
            (Adapter_ForumTab.ViewHolder) target, view);
        return;

      case 6:
        Dialog_Popup.onSubmitClick((Dialog_Popup) target, view);
        return;

      case 7:
        AdapterPager_FreeFile.onItemClick((AdapterPager_FreeFile) target, view);
        return;

      case 8:
        Adapter_Free_Files.onItemClick((Adapter_Free_Files) target, view);
        return;

      case 9:
        Adapter_DisscussTab.ViewHolder.onTabClick(
            (Adapter_DisscussTab.ViewHolder) target, view);
        return;

      case 10:
        Adapter_Answer.onItemClick((Adapter_Answer) target, view);
        return;

      case 11:
        Adapter_ProfileTab.ViewHolder.onTabClick(
            (Adapter_ProfileTab.ViewHolder) target, view);
        return;

      case 12:
        Act_Register.onRegisterClick((Act_Register) target, view);
        return;

      case 13:
        Adapter_SearchTab.ViewHolder.onTabClick(
            (Adapter_SearchTab.ViewHolder) target, view);
        return;

      case 14:
        Adapter_Train_tab.ViewHolder.onTabClick(
            (Adapter_Train_tab.ViewHolder) target, view);
        return;

      default:
        Adapter_ViewPagerUserFav.ViewHolder.onTabClick(
            (Adapter_ViewPagerUserFav.ViewHolder) target, view);
    }
  }
}
