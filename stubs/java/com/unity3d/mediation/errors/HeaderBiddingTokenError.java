// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.errors;

/** Why an ad network gave no header-bidding token. */
public enum HeaderBiddingTokenError {
    AD_NETWORK_TIMED_OUT,
    NO_TOKEN
}
