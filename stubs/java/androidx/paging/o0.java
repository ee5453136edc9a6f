// Stand-in for shrunk SDK internals that CombineSuspendLambda calls: only those members.
package androidx.paging;

/** A viewport hint tagged with the generation of the paging source it was sent to (GenerationalViewportHint). */
public class o0 {
    public final int a;
    public final t4 b;

    public o0(int generationId, t4 hint) {
        this.a = generationId;
        this.b = hint;
    }
}
