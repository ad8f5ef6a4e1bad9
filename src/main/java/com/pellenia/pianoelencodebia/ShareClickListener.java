/*
 * Click handler that shares a Play Store link to this app as plain text, through an ACTION_SEND
 * intent.
 */
package com.pellenia.pianoelencodebia;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final QuitActivity activity;

    ShareClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String myUri = "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the app name followed directly by the link, with no separator.
        // Because no chooser is wrapped around the intent, the system picks or asks for the
        // receiving app.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name) + myUri);
        sharingIntent.setType("text/plain");
        activity.startActivity(sharingIntent);
    }
}
