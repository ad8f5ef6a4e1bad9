/*
 * Audience Network listener for maybeShowInterstitial. Only the load, error and dismiss events
 * act; the other callbacks are empty.
 */
package com.pellenia.pianoelencodebia.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.pellenia.pianoelencodebia.MyApps;

final class InterstitialListener implements InterstitialAdExtendedListener {
    final Context context;
    final Intent intent;
    final Dialog dialog;

    final InterstitialAd interstitialAd;
    InterstitialListener(Context context, Intent intent, Dialog dialog,InterstitialAd interstitialAd) {
        this.context = context;
        this.intent = intent;
        this.dialog = dialog;
        this.interstitialAd = interstitialAd;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        this.dialog.dismiss();
        this.interstitialAd.show();
        // Resetting the counter here means the count toward the next ad restarts only after an ad
        // has actually loaded.
        MyApps.sessionCount = 0;
    }
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load still moves on: the waiting dialog closes and navigation happens without
        // an ad.
        this.dialog.dismiss();
        context.startActivity(this.intent);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Navigation waits until the user closes the ad.
        context.startActivity(this.intent);
    }

    @Override
    public void onInterstitialActivityDestroyed() {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedAdServerSucceeded() {

    }

    @Override
    public void onRewardedAdServerFailed() {

    }

    @Override
    public void onRewardedAdCompleted() {

    }
}
