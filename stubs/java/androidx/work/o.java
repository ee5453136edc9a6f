// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.work;

/**
 * The shrunk WorkManager operation whose result future is a.
 */
public class o {
    public final Result a = new Result();

    /** The settable future of an operation's result. */
    public static class Result {
        private boolean done;
        private Throwable error;

        public boolean isDone() {
            return done;
        }

        public boolean cancel(boolean mayInterrupt) {
            done = true;
            return true;
        }

        public boolean j(Throwable throwable) {
            error = throwable;
            done = true;
            return true;
        }
    }
}
