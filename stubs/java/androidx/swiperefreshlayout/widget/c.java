// Stand-in for shrunk SDK internals that ai.prinolix.photoeditor.glengine.view.GLViewAnimatorListener calls: only those members.
package androidx.swiperefreshlayout.widget;

/** The circular progress drawable: d counts finished turns, e marks the arc as finishing. */
public class c {
    public float d;
    public boolean e;

    /** Moves the ring by an interpolated amount towards the end of a turn. */
    public void a(float interpolatedTime, b ring, boolean lastFrame) {
        ring.g = ring.m + interpolatedTime * 0.25f;
        if (lastFrame) {
            ring.e = ring.k;
            ring.f = ring.l;
        }
    }
}
