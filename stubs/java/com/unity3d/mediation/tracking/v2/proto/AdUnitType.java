// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.tracking.v2.proto;

/** A tracking proto enum, as a plain Java enum (no wire numbers are used by the copies). */
public enum AdUnitType {
    AD_UNIT_TYPE_INTERSTITIAL,
    AD_UNIT_TYPE_REWARDED
}
