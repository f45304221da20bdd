package com.google.android.gms.ads.initialization;

/** Google Mobile Ads stand-in (stubs/: ads are not rebuilt): the state after set-up. */
public interface InitializationStatus {
}
