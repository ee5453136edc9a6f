// Stand-in for shrunk SDK internals that ai.prinolix.photoeditor.glengine.view.GLViewAnimatorListener calls: only those members.
package androidx.swiperefreshlayout.widget;

/** The spinning progress ring: its arc (start e, end f, rotation g), colours i with the current index j, the arc where a turn began (k, l, m), whether to show an arrow (n) and its colour s. */
public class b {
    public float e;
    public float f;
    public float g;
    public int[] i = new int[]{0xFF000000};
    public int j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public int s;
}
