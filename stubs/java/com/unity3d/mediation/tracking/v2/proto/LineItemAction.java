// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.tracking.v2.proto;

/** A tracking proto enum, as a plain Java enum (no wire numbers are used by the copies). */
public enum LineItemAction {
    LINE_ITEM_ACTION_AD_RECEIVED,
    LINE_ITEM_ACTION_AD_REQUESTED,
    LINE_ITEM_ACTION_AD_REQUEST_FAILED,
    LINE_ITEM_ACTION_AD_SHOWN,
    LINE_ITEM_ACTION_CLICK,
    LINE_ITEM_ACTION_COMPLETE,
    LINE_ITEM_ACTION_IMPRESSION
}
