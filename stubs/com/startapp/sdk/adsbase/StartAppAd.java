// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here). A load is filled with a
// blank ad on the main looper; showing it uses it up.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        boolean shown = ready;
        ready = false;
        return shown;
    }
}
