/*
 * Holds an Act_Main and an integer kind, and on click calls one of 14 static Act_Main handlers.
 * Kinds 0 to 12 each map to one handler, and every other value goes to the forum handler. The kind
 * numbers must match the ones Act_Main uses when it builds these listeners.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

/**
 * Routes a click on the home screen's fixed buttons and dialogs to Act_Main by kind.
 */
public final class MainClickListener implements View.OnClickListener {
    private final Act_Main target;
    private final int kind;

    public MainClickListener(Act_Main target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Example: kind 6 calls onWalletClicked, while 13 or -1 both reach onForumClicked through
        // default.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 serve dialogs: confirming a logout and closing a popup.
                Act_Main.onLogoutConfirmed(target, v);
                break;
            case 1:
                Act_Main.onPopupDismissClicked(target, v);
                break;
            case 2:
                // Kinds 2 through 12 are the home screen's fixed buttons and drawer entries, one
                // handler each.
                Act_Main.onTrainClicked(target, v);
                break;
            case 3:
                Act_Main.onQuizClicked(target, v);
                break;
            case 4:
                Act_Main.onDictionaryClicked(target, v);
                break;
            case 5:
                Act_Main.onProfileClicked(target, v);
                break;
            case 6:
                Act_Main.onWalletClicked(target, v);
                break;
            case 7:
                Act_Main.onContactClicked(target, v);
                break;
            case 8:
                Act_Main.onOfflineTrainClicked(target, v);
                break;
            case 9:
                Act_Main.onMyTrainsClicked(target, v);
                break;
            case 10:
                Act_Main.onInstagramClicked(target, v);
                break;
            case 11:
                Act_Main.onTelegramClicked(target, v);
                break;
            case 12:
                Act_Main.onChannelListClicked(target, v);
                break;
            default:
                Act_Main.onForumClicked(target, v);
                break;
        }
    }
}
