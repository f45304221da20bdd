package com.google.android.gms.ads;

import java.util.List;

/** Google Mobile Ads stand-in (stubs/: ads are not rebuilt): the request settings; none has an effect. */
public class RequestConfiguration {

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
