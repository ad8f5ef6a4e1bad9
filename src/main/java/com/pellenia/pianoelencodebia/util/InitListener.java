package com.pellenia.pianoelencodebia.util;

/**
 * Passed to o.a in AdManager.initAds; the status it receives is ignored.
 */
final class InitListener implements com.google.android.gms.ads.e.c_2 {

    @Override
    public void a(com.google.android.gms.ads.e.b_2 status) {
    }
}
