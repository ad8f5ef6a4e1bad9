/*
 * Handles the share button of the level result dialog by calling shareApp on the game activity,
 * which opens a share chooser and leaves the dialog open.
 */
package com.pellenia.pianoelencodebia;

import android.view.View;

class DialogShareClickListener implements View.OnClickListener {
    final LevelResultDialog resultDialog;

    DialogShareClickListener(LevelResultDialog levelResultDialog) {
        this.resultDialog = levelResultDialog;
    }

    public void onClick(View view) {
        this.resultDialog.activity.shareApp();
    }
}
