package com.pellenia.pianoelencodebia;

import android.app.Dialog;
import android.view.View;

class UpdateInstallListener extends ForcedUpdateInstallListener {

    UpdateInstallListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    /**
     * Opens the store page as the forced popup does, then closes this dismissible popup.
     */
    @Override
    public void onClick(View v) {
        // The store page is opened first; the popup closes only after that start request.
        super.onClick(v);
        dialog.dismiss();
    }
}
