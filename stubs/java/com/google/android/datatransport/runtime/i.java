// Stand-in for Google datatransport (com.google.android.datatransport:transport-runtime) internals that the first commit's copies call: only those members.
package com.google.android.datatransport.runtime;

/** A transport context: backend name, priority and extras; a() gives a builder. */
public class i {
    public final String backendName;
    public final Object priority;
    public final byte[] extras;

    i(String backendName, Object priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String backendName;
        private Object priority;
        public byte[] c;

        public Builder n(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder o(Object priority) {
            this.priority = priority;
            return this;
        }

        public i c() {
            // A missing backend name stays null here; the runtime's builder throws.
            return new i(backendName, priority, c);
        }
    }
}
