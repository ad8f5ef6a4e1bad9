/*
 * Click handler that asks its QuitActivity to open the store page for the app's own package name.
 */
package com.pellenia.pianoelencodebia;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final QuitActivity activity;

    RateClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openStorePage(activity.getPackageName());
    }
}
