/*
 * Holds a fixed set of named ad unit constants, one per ad format, each exposing a single id
 * string through adUnitId.
 */
package ai.prinolix.ads.utils;

// ca-app-pub-3940256099942544/2247696110 test
public final class AdUnit {
    /**
     * Shared instances reused by callers; the first constructor argument of each is the value that
     * adUnitId returns.
     */
    public static final AdUnit BANNER = new AdUnit(
            "YOUR_BANNER_AD_UNIT_ID",
            "ca-app-pub-3940256099942544/2247696110"
    );

    public static final AdUnit INTERSTITIAL = new AdUnit(
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            "ca-app-pub-3940256099942544/1033173712"
    );

    public static final AdUnit REWARDED = new AdUnit("YOUR_REWARDED_AD_UNIT_ID", "ca-app-pub-3940256099942544/9257395921");
    public static final AdUnit NATIVE = new AdUnit("YOUR_NATIVE_AD_UNIT_ID", "ca-app-pub-3940256099942544/6300978111");
    public static final AdUnit OPEN = new AdUnit("YOUR_APP_OPEN_AD_UNIT_ID", "ca-app-pub-3940256099942544/9257395921");

    /**
     * Set once in the constructor and read directly, since there is no getter.
     */
    public final String adUnitId;

    public AdUnit(String adUnitId, String testAdUnitId) {
        this.adUnitId = adUnitId;
    }
}
