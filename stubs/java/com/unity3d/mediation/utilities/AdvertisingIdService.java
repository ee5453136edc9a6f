// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.utilities;

/** The Play services advertising id service binder interface; the copies call none of its members. */
public interface AdvertisingIdService extends android.os.IInterface {
}
