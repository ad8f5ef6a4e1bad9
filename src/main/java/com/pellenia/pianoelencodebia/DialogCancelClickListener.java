/*
 * Handles the close button of the level result dialog by cancelling it rather than dismissing it,
 * so the dialog's cancel listeners run, unlike on the replay path.
 */
package com.pellenia.pianoelencodebia;

import android.content.DialogInterface;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final LevelResultDialog resultDialog;

    final DialogInterface dialog;

    DialogCancelClickListener(LevelResultDialog levelResultDialog, DialogInterface dialogInterface) {
        this.resultDialog = levelResultDialog;
        this.dialog = dialogInterface;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}
