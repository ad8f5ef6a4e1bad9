package com.pellenia.pianoelencodebia;

import com.google.android.ump.ConsentInformation;

/**
 * Calls requestConsentInfo only when the check on consentInformation returns true.
 */
class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    final MainActivity activity;

    ConsentLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (this.activity.consentInformation.isConsentFormAvailable()) {
            this.activity.requestConsentInfo();
        }
    }
}
