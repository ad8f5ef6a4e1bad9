/*
 * Receives consent form load failures from the User Messaging Platform; nothing happens on failure
 * here, so no form is shown and no retry starts from this point.
 */
package com.pellenia.pianoelencodebia;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    final MainActivity activity;

    ConsentFormFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
    }
}
