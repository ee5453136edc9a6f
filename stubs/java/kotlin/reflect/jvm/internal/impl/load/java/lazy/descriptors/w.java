// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/** The shrunk lazy Java package fragment; o is its package, whose e_3 is its name. */
public class w {
    public Package o = new Package();

    /** A Java package; e_3 is its qualified name. */
    public static class Package {
        public Object e_3;
    }
}
