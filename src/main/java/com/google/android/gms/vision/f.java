/*
 * Holds a `Tracker` and an int field.
 */
package com.google.android.gms.vision;

public final class f {
    public Tracker a;
    public int b;
}
