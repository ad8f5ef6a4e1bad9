package com.pellenia.pianoelencodebia.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.s;
import com.pellenia.pianoelencodebia.MyApps;
import com.pellenia.pianoelencodebia.R;

public class AdManager {
    public static k interstitialAd;

    /**
     * Must run before showInterstitial, which calls interstitialAd.b() with no null check.
     */
    public static void initAds(Activity mainActivity) {
        o.a(mainActivity, new InitListener());
        s.a_2 builder = o.a().e();
        builder.b(0);
        builder.a("MA");
        o.a(builder.a());
        o.a(mainActivity);
        interstitialAd = new k(mainActivity);
        interstitialAd.a(MyApps.adInter);
        com.google.android.gms.ads.e_2 request = (new com.google.android.gms.ads.e_2.a_2()).a();
        interstitialAd.a(request);
        Bundle extras = new Bundle();
        extras.putInt("rdp", 1);
        extras.putString("IABUSPrivacy_String", "1---");
        interstitialAd.a(request);
        interstitialAd.a(new InterLoadFirstCallback());
    }

    /**
     * Counts calls and shows an ad only once sessionCount reaches showAds. For example, with
     * showAds 3, the first two calls navigate at once and the third shows the ad.
     */
    public static void maybeShowInterstitial(Context context, Intent intent) {
        MyApps.sessionCount++;
        if (MyApps.sessionCount >= MyApps.showAds) {
            Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Translucent);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ads, null);
            // Non-cancelable, so the user waits until InterstitialListener dismisses it on load or
            // error.
            dialog.setCancelable(false);
            dialog.setContentView(dialogView);
            dialog.show();
            AudienceNetworkAds.initialize(context);
            InterstitialAd interstitialAd = new InterstitialAd(context, MyApps.fbInter);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            interstitialAd.setAdListener(new InterstitialListener(context, intent, dialog, interstitialAd));
            interstitialAd.loadAd();
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * When interstitialAd.b() is true, InterClosedCallback does the navigation. Otherwise
     * navigation happens here, and only when intent is non-null.
     */
    public static void showInterstitial(Context context, Intent intent) {
        if (interstitialAd.b()) {
            interstitialAd.c();
            interstitialAd.a(new InterClosedCallback(intent, context));
        } else {
            if (intent != null) {
                context.startActivity(intent);
            }
            Log.e("inter error", "Unidentified error");
        }

    }
}
