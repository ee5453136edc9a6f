// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.json;

/** The shrunk Json instance; a_4 is its configuration, whose m decodes enums case-insensitively. */
public class b {
    public Configuration a_4 = new Configuration();

    /** A Json configuration. */
    public static class Configuration {
        public boolean m;
    }
}
