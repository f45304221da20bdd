package com.google.android.gms.ads;

/** Google Mobile Ads stand-in (stubs/: ads are not rebuilt): the events of a full-screen ad. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
