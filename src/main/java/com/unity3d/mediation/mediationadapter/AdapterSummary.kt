/*
 * Holds the adapter SDK version and the ad network SDK version for one ad network. Equality and
 * hashing cover all three fields, so two summaries match only when every field matches.
 */
package com.unity3d.mediation.mediationadapter

class AdapterSummary(
    val adNetwork: AdNetwork,
    val adapterSDKVersion: String,
    val adNetworkSDKVersion: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdapterSummary) return false

        if (adNetwork != other.adNetwork) return false
        if (adapterSDKVersion != other.adapterSDKVersion) return false
        if (adNetworkSDKVersion != other.adNetworkSDKVersion) return false

        return true
    }

    /**
     * Combines the three field hashes with the usual 31 multiplier, in the same field order equals
     * checks. Equal summaries therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = adNetwork.hashCode()
        result = 31 * result + adapterSDKVersion.hashCode()
        result = 31 * result + adNetworkSDKVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdapterSummary(" +
                "adNetwork=$adNetwork, " +
                "adapterSDKVersion=$adapterSDKVersion, " +
                "adNetworkSDKVersion=$adNetworkSDKVersion)"
    }
}
