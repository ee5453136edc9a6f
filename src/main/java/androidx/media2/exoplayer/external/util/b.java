package androidx.media2.exoplayer.external.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * App helper that the shrinker placed here: the view-binding lookup of a layout's child views.
 */
public final class b {

    private b() {
    }

    /**
     * The descendant of {@code rootView} with {@code id}, or null when the layout has none.
     */
    public static View s(int id, View rootView) {
        // Returns null when no child has the id, so callers must check before use.
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The billing client's log event for a result: the reason and operation codes with the
     * result.
     */
    public static Object[] O(int reason, int operation, Object result) {
        // The order is fixed (reason, operation, then result), and the ints are boxed.
        return new Object[] {reason, operation, result};
    }

    /** The Realtime Database's server values under this shrunk name: the time of the restore. */
    public static java.util.HashMap<String, Object> u(Object clock) {
        java.util.HashMap<String, Object> values = new java.util.HashMap<>();
        // Device wall-clock time in milliseconds, read when the map is built.
        values.put("timestamp", System.currentTimeMillis());
        return values;
    }

    /** Resolves server values in a snapshot; the database stand-in's snapshots hold none. */
    public static com.google.firebase.database.snapshot.p H(com.google.firebase.database.snapshot.p snapshot,
            Object provider, java.util.Map<String, Object> serverValues) {
        // Hands back the same snapshot unchanged.
        return snapshot;
    }

    /** Resolves server values in a merge; the database stand-in's merges hold none. */
    public static com.google.firebase.database.core.a G(com.google.firebase.database.core.a merge, Object tree,
            Object path, java.util.Map<String, Object> serverValues) {
        // Hands back the same merge unchanged.
        return merge;
    }
}
