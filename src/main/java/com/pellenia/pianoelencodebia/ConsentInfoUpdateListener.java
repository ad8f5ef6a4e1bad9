/*
 * Runs after a successful consent information update, once MainActivity's consentInformation has
 * been refreshed, and so starts the form loading that ConsentRetryListener repeats after each
 * dismissed form.
 */
package com.pellenia.pianoelencodebia;

import com.google.android.ump.ConsentInformation;

/**
 * Loads the consent form only when consentInformation reports one as available.
 */
class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    final MainActivity activity;

    ConsentInfoUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (this.activity.consentInformation.isConsentFormAvailable()) {
            this.activity.loadConsentForm();
        }
    }
}
