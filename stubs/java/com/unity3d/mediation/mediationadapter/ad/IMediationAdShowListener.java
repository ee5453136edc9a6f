// Stand-in for Unity Mediation SDK (com.unity3d.mediation): what a mediated ad reports while it is shown.
package com.unity3d.mediation.mediationadapter.ad;

import com.unity3d.mediation.errors.ShowError;

public interface IMediationAdShowListener {
    void onShown();

    void onImpression();

    void onClosed();

    void onFailed(ShowError error, String message);
}
