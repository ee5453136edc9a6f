// Stand-in for shrunk SDK internals that ViewTask calls: only those members.
package com.google.android.gms.internal.ads;

/** The video view's listener; zzj(width, height) hears a new video size. */
public class zzcdb {
    public int width;
    public int height;

    public void zzj(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
