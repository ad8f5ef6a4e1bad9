// Stand-in for the Audience Network SDK (an ad service, not rebuilt here).
package com.facebook.ads;

public interface InterstitialAdExtendedListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialActivityDestroyed();

    void onRewardedAdServerSucceeded();

    void onRewardedAdServerFailed();

    void onRewardedAdCompleted();
}
