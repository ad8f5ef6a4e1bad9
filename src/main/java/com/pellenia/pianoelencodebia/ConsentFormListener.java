package com.pellenia.pianoelencodebia;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

class ConsentFormListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    final MainActivity activity;

    ConsentFormListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Form errors are ignored and nothing is retried here.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }
}
