// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package jp.co.cyberagent.android.gpuimage;

/** A GL texture holder under its shrunk name: c its texture id, -1 once deleted. */
public class b {
    public int c = -1;
}
