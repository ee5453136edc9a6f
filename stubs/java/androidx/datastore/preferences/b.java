// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.datastore.preferences;

/**
 * The shrunk preferences DataStore delegate; a is the name of its file.
 */
public class b {
    public String a;
}
