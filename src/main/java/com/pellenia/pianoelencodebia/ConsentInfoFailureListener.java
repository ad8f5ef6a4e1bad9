package com.pellenia.pianoelencodebia;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * This listener never calls loadConsentForm, so a failed update loads no form through this path.
 */
class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    final MainActivity activity;

    ConsentInfoFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Errors of the consent info update are ignored and nothing is retried here.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }
}
