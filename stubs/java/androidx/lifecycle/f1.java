// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package androidx.lifecycle;

/**
 * The shrunk process lifecycle owner: a counts started and b resumed activities, c and d say
 * whether ON_PAUSE and ON_STOP were sent, f is its lifecycle, which e(event) moves on.
 */
public class f1 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final Registry f = new Registry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f.registry;
    }

    /** The owner's lifecycle registry. */
    public static class Registry {
        public final LifecycleRegistry registry;

        Registry(LifecycleOwner owner) {
            // createUnsafe skips the main-thread check on events.
            registry = LifecycleRegistry.createUnsafe(owner);
        }

        public void e(Lifecycle.Event event) {
            registry.handleLifecycleEvent(event);
        }
    }
}
