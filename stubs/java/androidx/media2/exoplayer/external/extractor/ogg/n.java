// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package androidx.media2.exoplayer.external.extractor.ogg;

/** An in-memory store under its shrunk name. */
public class n {
    public n(int kind) {
    }
}
