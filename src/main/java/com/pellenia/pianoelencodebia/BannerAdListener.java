/*
 * Puts a loaded AdMob banner into its container view. On load, the container is cast to ViewGroup,
 * emptied and given the banner as its only child. A failed load only logs an error and leaves the
 * container as it was.
 */
package com.pellenia.pianoelencodebia;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final BaseActivity activity;
    final View container;
    final AdView banner;

    BannerAdListener(BaseActivity activity, View container, AdView banner) {
        this.activity = activity;
        this.container = container;
        this.banner = banner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("tag", "error, ad failed to load ");
    }

    @Override
    public void onAdLoaded() {
        ((ViewGroup) this.container).removeAllViews();
        ((ViewGroup) this.container).addView(this.banner);
    }
}
