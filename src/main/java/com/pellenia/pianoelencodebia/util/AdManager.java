/*
 * Static helpers for two interstitial ad paths, both ending with a given Intent being started.
 * initAds configures AdMob and loads an ad into the shared static field. showInterstitial shows
 * that ad if it has loaded, and otherwise navigates at once. maybeShowInterstitial counts calls;
 * once the count reaches the threshold, it shows a waiting dialog and loads an Audience Network
 * interstitial whose listener closes the dialog and navigates.
 */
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
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.pellenia.pianoelencodebia.MyApps;
import com.pellenia.pianoelencodebia.R;

public class AdManager {
    /**
     * Shared with InterLoadFirstCallback. Each initAds call, including the one InterClosedCallback
     * makes after an ad closes, replaces it with a new instance.
     */
    public static com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Must run before showInterstitial, which calls interstitialAd.isLoaded() with no null check.
     */
    public static void initAds(Activity mainActivity) {
        MobileAds.initialize(mainActivity, new InitListener());
        // The configuration is set before the ad is created, so its child-directed tag and maximum
        // content rating apply to this load.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(0);
        builder.setMaxAdContentRating("MA");
        MobileAds.setRequestConfiguration(builder.build());
        MobileAds.initialize(mainActivity);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(mainActivity);
        interstitialAd.setAdUnitId(MyApps.adInter);
        // Extras for the AdMob adapter: rdp set to 1 requests restricted data processing, and a US
        // privacy string is passed with it.
        Bundle extras = new Bundle();
        extras.putInt("rdp", 1);
        extras.putString("IABUSPrivacy_String", "1---");
        AdRequest request = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        interstitialAd.loadAd(request);
        interstitialAd.loadAd(request);
        // This listener only logs; showInterstitial replaces it with InterClosedCallback when the
        // ad is shown.
        interstitialAd.setAdListener(new InterLoadFirstCallback());
    }

    public static void maybeShowInterstitial(Context context, Intent intent) {
        // With showAds at 3, the first two calls navigate directly and the third tries an ad. The
        // count returns to 0 only when an ad loads, so after a load error every later call tries
        // again.
        MyApps.sessionCount++;
        if (MyApps.sessionCount >= MyApps.showAds) {
            Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Translucent);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ads, null);
            // Non-cancelable so the user waits until the ad loads or fails; InterstitialListener
            // dismisses the dialog in both cases.
            dialog.setCancelable(false);
            dialog.setContentView(dialogView);
            dialog.show();
            AudienceNetworkAds.initialize(context);
            // This local Audience Network ad is separate from the static AdMob field and is built
            // fresh for each attempt.
            InterstitialAd interstitialAd = new InterstitialAd(context, MyApps.fbInter);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            interstitialAd.setAdListener(new InterstitialListener(context, intent, dialog, interstitialAd));
            interstitialAd.loadAd();
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * When interstitialAd.isLoaded() is true, InterClosedCallback does the navigation. Otherwise
     * navigation happens here, and only when intent is non-null.
     */
    public static void showInterstitial(Context context, Intent intent) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new InterClosedCallback(intent, context));
        } else {
            if (intent != null) {
                context.startActivity(intent);
            }
            Log.e("inter error", "Unidentified error");
        }

    }
}
