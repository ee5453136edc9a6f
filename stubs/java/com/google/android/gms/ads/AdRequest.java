// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an ad request; carries no targeting here.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /**
         * Unlike the real builder, no keywords, extras or content URL can be set.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
