// Stand-in for Singular SDK (com.singular:singular_sdk): SingularAdData, the ad-revenue record passed to Singular.adRevenue.
package com.singular.sdk;

public class SingularAdData {
    private final String adPlatform;
    private final String currency;
    private final double revenue;
    private String adUnitId;
    private String networkName;

    public SingularAdData(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }

    public SingularAdData withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public SingularAdData withNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getCurrency() {
        return currency;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    @Override
    public String toString() {
        return "SingularAdData{" + adPlatform + ", " + currency + " " + revenue
                + ", adUnitId=" + adUnitId + ", network=" + networkName + "}";
    }
}
