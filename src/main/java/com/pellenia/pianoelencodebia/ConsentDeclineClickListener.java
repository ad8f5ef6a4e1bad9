/*
 * Handles the decline button of the consent dialog by calling onConsentDeclined on the holder's
 * MainActivity and then dismissing the dialog; unlike accept, it writes no preference.
 */
package com.pellenia.pianoelencodebia;

import android.content.DialogInterface;
import android.view.View;

class ConsentDeclineClickListener implements View.OnClickListener {
    final DialogInterface dialog;
    final ConsentDialogHolder outer;

    ConsentDeclineClickListener(ConsentDialogHolder consentDialogHolder, DialogInterface dialogInterface) {
        this.outer = consentDialogHolder;
        this.dialog = dialogInterface;
    }

    public void onClick(View view) {
        this.outer.activity.onConsentDeclined();
        this.dialog.dismiss();
    }
}
