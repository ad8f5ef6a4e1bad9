package com.pellenia.pianoelencodebia;

import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
    final LevelResultDialog resultDialog;

    ShareClickListener2(LevelResultDialog levelResultDialog) {
        this.resultDialog = levelResultDialog;
    }

    /**
     * Shares through the activity's chooser. The dialog stays open.
     */
    public void onClick(View view) {
        this.resultDialog.activity.shareApp();
    }
}
