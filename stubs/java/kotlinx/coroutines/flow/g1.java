// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package kotlinx.coroutines.flow;

/**
 * The shrunk flow collector slot; a(value) resumes it with a value.
 */
public class g1 {
    public Object last;

    public void a(Object value) {
        last = value;
    }
}
