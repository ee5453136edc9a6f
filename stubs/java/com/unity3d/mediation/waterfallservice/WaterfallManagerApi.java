// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.waterfallservice;

/** The waterfall manager's type; the copies call none of its members through it. */
public interface WaterfallManagerApi {
}
