/*
 * AdMob listener set by showInterstitial that carries out the postponed navigation. After a close
 * with an intent, it starts that activity and calls initAds to load the next ad. Because initAds
 * receives the context cast to Activity, that context must be an Activity. On a load failure it
 * only navigates.
 */
package com.pellenia.pianoelencodebia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

final class InterClosedCallback extends com.google.android.gms.ads.AdListener {
    final Intent intent;
    final Context context;

    InterClosedCallback(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        if (this.intent != null) {
            this.context.startActivity(this.intent);
            AdManager.initAds((Activity) context);
        }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (this.intent != null) {
            this.context.startActivity(this.intent);
        }
        Log.e("inter error", String.valueOf(error));
    }
}
