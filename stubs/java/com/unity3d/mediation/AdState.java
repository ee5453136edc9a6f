// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the load state of an ad unit.
package com.unity3d.mediation;

public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
