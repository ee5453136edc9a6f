// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.tapjoy;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import androidx.databinding.w;
import androidx.databinding.x;

/** Watches one field of a binding through a weak reference; [b_3] is the listener it hands out. */
public final class m extends WeakReference<w> {
    public final int localFieldId;
    public final x b_3 = new x();

    public m(w binding, int localFieldId, ReferenceQueue<w> queue) {
        super(binding, queue);
        this.localFieldId = localFieldId;
    }
}
