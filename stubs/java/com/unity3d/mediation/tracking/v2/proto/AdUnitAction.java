// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.tracking.v2.proto;

/** A tracking proto enum, as a plain Java enum (no wire numbers are used by the copies). */
public enum AdUnitAction {
    AD_UNIT_ACTION_CONFIGURATION_REQUESTED,
    AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED,
    AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS
}
