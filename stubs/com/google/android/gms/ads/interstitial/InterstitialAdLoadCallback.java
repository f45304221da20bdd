package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Google Mobile Ads stand-in (stubs/: ads are not rebuilt): told whether an interstitial loaded. */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
