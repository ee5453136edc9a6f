// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.json;

/** The shrunk JsonNames annotation; names() are the alternative names of an element. */
public class s {
    public String[] names = new String[0];

    public String[] names() {
        return names;
    }
}
