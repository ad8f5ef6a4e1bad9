package com.pellenia.pianoelencodebia;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.h_2;

/**
 * Shows the banner only after it has loaded, replacing whatever the container held.
 */
class BannerAdListener extends com.google.android.gms.ads.c_2 {
    final BaseActivity activity;
    final View container;
    final h_2 banner;

    BannerAdListener(BaseActivity activity, View container, h_2 banner) {
        this.activity = activity;
        this.container = container;
        this.banner = banner;
    }

    @Override
    public void a(int errorCode) {
        // The error code is not logged, and the container is left unchanged on failure.
        Log.e("tag", "error, ad failed to load ");
    }

    @Override
    public void d() {
        ((ViewGroup) this.container).removeAllViews();
        ((ViewGroup) this.container).addView(this.banner);
    }
}
