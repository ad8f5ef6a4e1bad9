package com.pellenia.pianoelencodebia;

import android.app.Dialog;
import android.view.View;

class UpdateInstallListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    UpdateInstallListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Opens the store page of the app named by the remote config and closes the popup.
     */
    @Override
    public void onClick(View v) {
        activity.openStorePage(MyApps.movePackage);
        dialog.dismiss();
    }
}
