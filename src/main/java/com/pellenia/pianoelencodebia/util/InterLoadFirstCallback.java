package com.pellenia.pianoelencodebia.util;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

/**
 * Registered by initAds after AdManager.interstitialAd is assigned, so onAdLoaded() can use that field.
 */
final class InterLoadFirstCallback extends com.google.android.gms.ads.AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("Inter load first Error", String.valueOf(error));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdManager.interstitialAd.isLoaded();
        Log.e("Ads Data load", String.valueOf(AdManager.interstitialAd.getAdUnitId()));
    }
}
