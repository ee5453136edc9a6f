// Stand-in for Play Services internals that com.google.android.gms.phenotype.Phenotype calls: only those members.
package com.google.android.gms.internal.phenotype;

/** The Phenotype API implementation under its shrunk name. */
public final class zzd {
}
