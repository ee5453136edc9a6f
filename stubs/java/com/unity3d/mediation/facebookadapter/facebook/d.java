// Stand-in for the mediation SDK (com.unity3d.mediation) whose adapter copies the first commit holds: only the members the copies call.
package com.unity3d.mediation.facebookadapter.facebook;

/** The Audience Network data-processing options: [a] none (consent given), [b] limited data use (consent denied). */
public final class d {
    public static final String[] a = new String[0];
    public static final String[] b = new String[]{"LDU"};
}
