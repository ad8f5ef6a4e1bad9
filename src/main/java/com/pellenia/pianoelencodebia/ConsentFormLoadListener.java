/*
 * On a successful UMP form load, stores the form on MainActivity and shows it only when the
 * consent status is 2, which UMP defines as REQUIRED; ConsentRetryListener then reloads the form
 * after each dismissal.
 */
package com.pellenia.pianoelencodebia;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    final MainActivity activity;

    ConsentFormLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        this.activity.consentForm = consentForm;
        if (this.activity.consentInformation.getConsentStatus() == 2) {
            consentForm.show(this.activity, new ConsentRetryListener(this));
        }
    }
}
