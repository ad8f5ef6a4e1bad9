/*
 * Handles the accept button of the consent dialog. In that order, it stores true under
 * ads_consent, runs the holder's onAccept callback, and then dismisses the dialog.
 */
package com.pellenia.pianoelencodebia;

import android.content.DialogInterface;
import android.view.View;

class ConsentAcceptClickListener implements View.OnClickListener {
    final DialogInterface dialog;
    final ConsentDialogHolder outer;

    ConsentAcceptClickListener(ConsentDialogHolder consentDialogHolder, DialogInterface dialogInterface) {
        this.outer = consentDialogHolder;
        this.dialog = dialogInterface;
    }

    public void onClick(View view) {
        MyApps.putBooleanPref("ads_consent", true);
        this.outer.onAccept.run();
        this.dialog.dismiss();
    }
}
