// Stand-in for Play Services internals that com.google.android.gms.phenotype.Phenotype calls: only those members.
package com.google.android.gms.phenotype;

/** The Phenotype client builder under its shrunk name. */
public final class a {
}
