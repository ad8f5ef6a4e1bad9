package com.pellenia.pianoelencodebia;

class ConsentInfoListener implements c.b.b.d.f.b_2 {
    final MainActivity activity;

    ConsentInfoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(c.b.b.d.b_2 consentForm) {
        // The form is always stored but shown only when the status equals 2.
        this.activity.consentForm = consentForm;
        if (this.activity.consentInformation.a() == 2) {
            consentForm.a(this.activity, new ConsentRetryListener(this));
        }
    }
}
