// Stand-in for shrunk SDK internals that ViewModelCollector calls: only those members.
package com.google.firebase.sessions;

import java.util.concurrent.atomic.AtomicReference;

/** The session datastore; c holds the latest session data read from it. */
public class c0 {
    public final AtomicReference<p> c = new AtomicReference<>();
}
