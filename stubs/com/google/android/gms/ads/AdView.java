// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). A banner is a labelled
// grey bar; each load is filled, and the listener set at the time hears of it on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
        setText("AdMob test banner");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        // Every load succeeds here; the real SDK can call onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoaded();
        });
    }

    /**
     * The request of the last load, for tests to read what was sent.
     */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
