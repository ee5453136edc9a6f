// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk JVM signature mapper; c(descriptor) is the descriptor's signature. */
public final class b2 {
    private b2() {
    }

    public static Signature c(Object descriptor) {
        return new Signature(String.valueOf(descriptor));
    }

    /** A JVM signature; a() is its text. */
    public static class Signature {
        public final String text;

        public Signature(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }
}
