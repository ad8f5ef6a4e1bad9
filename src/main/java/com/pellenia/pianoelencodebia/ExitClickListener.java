/*
 * Click handler that finishes the QuitActivity it was built with, closing that screen.
 */
package com.pellenia.pianoelencodebia;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final QuitActivity activity;

    ExitClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
