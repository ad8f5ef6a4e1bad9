package com.pellenia.pianoelencodebia.util;

/**
 * Passed to MobileAds.initialize in AdManager.initAds; the status it receives is ignored.
 */
final class InitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
