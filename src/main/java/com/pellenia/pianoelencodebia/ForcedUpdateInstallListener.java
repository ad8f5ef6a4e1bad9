package com.pellenia.pianoelencodebia;

import android.app.Dialog;
import android.view.View;

class ForcedUpdateInstallListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * Kept for UpdateInstallListener, which dismisses it after opening the store.
     */
    final Dialog dialog;

    ForcedUpdateInstallListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Opens the store page of the app named by the remote config; the popup stays.
     */
    @Override
    public void onClick(View v) {
        // movePackage is read at click time, so a config change after the popup opened changes the
        // target.
        activity.openStorePage(MyApps.movePackage);
    }
}
