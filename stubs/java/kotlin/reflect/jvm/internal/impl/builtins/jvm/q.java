// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

/**
 * The shrunk JVM built-ins settings of a built-ins module; g() computes them, with a the module.
 */
public class q {
    public final Object module;
    public final Object storageManager;
    public final Object computation;

    public q() {
        this(null, null, null);
    }

    public q(Object module, Object storageManager, Object computation) {
        this.module = module;
        this.storageManager = storageManager;
        this.computation = computation;
    }

    public Settings g() {
        Settings settings = new Settings();
        settings.a = module;
        return settings;
    }

    /** The computed settings; a is the module they belong to. */
    public static class Settings {
        public Object a;
    }
}
