// Stand-in for shrunk SDK internals that ViewModelCollector calls: only those members.
package com.google.firebase.sessions;

/** The stored session data: the current session id, if any. */
public class p {
    public final String a;

    public p(String sessionId) {
        this.a = sessionId;
    }
}
