// Stand-in for Unity Mediation SDK (com.unity3d.mediation): what the SDK reports when its initialization ends.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError error, String message);
}
