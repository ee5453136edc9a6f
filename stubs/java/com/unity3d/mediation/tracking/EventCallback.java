// Stand-in for Unity Mediation SDK (com.unity3d.mediation): what a tracking request reports when it ends.
package com.unity3d.mediation.tracking;

public interface EventCallback {
    void onError(Exception e);

    void onSuccess(okhttp3.q0 response);
}
