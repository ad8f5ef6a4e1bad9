package com.pellenia.pianoelencodebia;

class AdLoadListener implements com.google.android.gms.ads.e.c_2 {
    final BaseActivity activity;

    AdLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 ad) {

    }
}
