/*
 * Handles the replay button. It resets the game's tile view at once and dismisses the dialog 50 ms
 * later through DismissRunnable; it dismisses rather than cancels, so cancel listeners do not run.
 */
package com.pellenia.pianoelencodebia;

import android.content.DialogInterface;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final LevelResultDialog resultDialog;

    final DialogInterface dialog;

    DialogDismissClickListener(LevelResultDialog levelResultDialog, DialogInterface dialogInterface) {
        this.resultDialog = levelResultDialog;
        this.dialog = dialogInterface;
    }

    public void onClick(View view) {
        this.resultDialog.activity.binding.tileView.reset();
        view.postDelayed(new DismissRunnable(this), 50);
    }
}
