package com.pellenia.pianoelencodebia.util;

import android.util.Log;

import com.google.android.gms.ads.l;

/**
 * Registered by initAds after AdManager.interstitialAd is assigned, so d() can use that field.
 */
final class InterLoadFirstCallback extends com.google.android.gms.ads.c_2 {

    @Override
    public void a(l error) {
        super.a(error);
        Log.e("Inter load first Error", String.valueOf(error));
    }

    @Override
    public void d() {
        super.d();
        AdManager.interstitialAd.b();
        Log.e("Ads Data load", String.valueOf(AdManager.interstitialAd.a()));
    }
}
