package com.pellenia.pianoelencodebia;

class ConsentFormListener implements c.b.b.d.c_2.a_2 {
    final MainActivity activity;

    ConsentFormListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Form errors are ignored and nothing is retried here.
     */
    @Override
    public void a(c.b.b.d.e_2 error) {
    }
}
