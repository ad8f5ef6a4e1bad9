package com.pellenia.pianoelencodebia;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    final MainActivity activity;

    ConsentFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Failures are ignored and nothing is retried.
     */
    @Override
    public void onConsentFormLoadFailure(FormError error) {
    }
}
