package com.pellenia.pianoelencodebia;

class ConsentFailureListener implements c.b.b.d.f.a_2 {
    final MainActivity activity;

    ConsentFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Failures are ignored and nothing is retried.
     */
    @Override
    public void a(c.b.b.d.e_2 error) {
    }
}
