// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.activity.result;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** An activity-result registry: request codes to keys (a_4), keys to callbacks (e), launched keys (d_3), parked results (g, f). */
public abstract class f {
    public final Map<Integer, String> a_4 = new HashMap<>();
    public final Map<String, Object> e = new HashMap<>();
    public final Set<String> d_3 = new HashSet<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
}
