// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package kotlin;

/** Result helpers. */
public class q {
    /** A failed result that holds the exception. */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
