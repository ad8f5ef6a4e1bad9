package com.pellenia.pianoelencodebia;

/**
 * Calls requestConsentInfo only when the check on consentInformation returns true.
 */
class ConsentLoadListener implements c.b.b.d.c_2.b_2 {
    final MainActivity activity;

    ConsentLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        if (this.activity.consentInformation.b()) {
            this.activity.requestConsentInfo();
        }
    }
}
