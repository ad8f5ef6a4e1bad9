package com.pellenia.pianoelencodebia;

class ConsentRetryListener implements c.b.b.d.b_2.a_2 {
    final ConsentInfoListener outer;

    ConsentRetryListener(ConsentInfoListener consentInfoListener) {
        this.outer = consentInfoListener;
    }

    @Override
    public void a(c.b.b.d.e_2 error) {
        // On a form error, consent info is requested again, so this can repeat.
        this.outer.activity.requestConsentInfo();
    }
}
