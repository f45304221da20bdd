package com.google.android.gms.ads.initialization;

/** Google Mobile Ads stand-in (stubs/: ads are not rebuilt): told when set-up is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
