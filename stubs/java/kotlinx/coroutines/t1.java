// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package kotlinx.coroutines;

/** The shrunk job whose a(cause) cancels it. */
public class t1 extends p {
    public Throwable cause;
    public boolean cancelled;

    public void a(Throwable cause) {
        this.cause = cause;
        cancelled = true;
    }
}
