// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the error handed to load callbacks. This stand-in never fills,
// so every load ends with code 3 ("No fill.").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
