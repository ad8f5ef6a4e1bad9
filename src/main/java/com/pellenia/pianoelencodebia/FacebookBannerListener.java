/*
 * Facebook Audience Network version of the banner listener. When the ad loads, the container view
 * is cast to ViewGroup and cleared, and the ad view becomes its only child. Errors only log, and
 * the container keeps whatever it was showing before.
 */
package com.pellenia.pianoelencodebia;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;

class FacebookBannerListener extends AbstractAdListener {
    final BaseActivity activity;

    final View container;
    final AdView adView;

    FacebookBannerListener(BaseActivity activity, View container, AdView adView) {

        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        ((ViewGroup) this.container).removeAllViews();
        ((ViewGroup) this.container).addView(this.adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);

        Log.e("tag", "error, ad facebook failed to load ");
    }
}
