package com.pellenia.pianoelencodebia;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

class ConsentRetryListener implements ConsentForm.OnConsentFormDismissedListener {
    final ConsentInfoListener outer;

    ConsentRetryListener(ConsentInfoListener consentInfoListener) {
        this.outer = consentInfoListener;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // On a form error, consent info is requested again, so this can repeat.
        this.outer.activity.requestConsentInfo();
    }
}
