/*
 * Receives the ads SDK's initialization-complete callback for a BaseActivity, and its body does
 * nothing with the status.
 */
package com.pellenia.pianoelencodebia;

class AdLoadListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    final BaseActivity activity;

    AdLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus ad) {

    }
}
