package com.pellenia.pianoelencodebia;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

class ConsentRetryListener implements ConsentForm.OnConsentFormDismissedListener {
    final ConsentFormLoadListener outer;

    ConsentRetryListener(ConsentFormLoadListener consentFormLoadListener) {
        this.outer = consentFormLoadListener;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // Every dismissal, with or without a form error, loads the form again, so this can repeat.
        this.outer.activity.loadConsentForm();
    }
}
