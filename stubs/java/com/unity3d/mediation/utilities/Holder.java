// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.utilities;

/** A holder of a reference; the copies call none of its members. */
public interface Holder {
}
