// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). Each load is filled with
// a blank ad; the listener set at the time hears of the load, and of the close after show(), on
// the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private AdRequest lastRequest;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        mainHandler.post(() -> {
            loaded = true;
            if (listener != null)
                listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        // The close is posted at once here; the real ad stays shown until the user closes it.
        mainHandler.post(() -> {
            if (listener != null)
                listener.onAdClosed();
        });
    }

    /**
     * The request of the last load, for tests to read what was sent.
     */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
