package com.google.android.gms.ads;

/** Google Mobile Ads stand-in (stubs/: ads are not rebuilt): an ad request. */
public class AdRequest {

    /** The error code of a request that no ad fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
