// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

/**
 * The shrunk navigation controller: a its context, u its navigator provider, n the lifecycle owner
 * it follows with observer r, o its back stack view model, g its back stack, d/e/f/l/m the state
 * restored from a saved bundle, B its lazily made graph inflater; w(graph, args) sets its graph.
 */
public class w {
    public Context a;
    public final NavigatorProvider u = new NavigatorProvider();
    public LifecycleOwner n;
    public LifecycleObserver r = new LifecycleObserver() {
    };
    public x o;
    public final ArrayDeque<Object> g = new ArrayDeque<>();
    public Bundle d;
    public Parcelable[] e;
    public boolean f;
    public final Map<Integer, String> l = new LinkedHashMap<>();
    public final Map<String, kotlin.collections.ArrayDeque<Parcelable>> m = new LinkedHashMap<>();
    public Lazy<Object> B;
    public Object graph;
    public Bundle startArgs;

    public w(Context a) {
        this.a = a;
        this.B = kotlin.LazyKt.lazy(() -> new l0(this.a, this.u));
    }

    /**
     * Only stores both; NavController.setGraph also navigates to the start destination.
     */
    public void w(Object graph, Bundle args) {
        this.graph = graph;
        this.startArgs = args;
    }

    /** The navigators a controller holds, added with a(navigator). */
    public static class NavigatorProvider {
        public final java.util.List<Object> navigators = new java.util.ArrayList<>();

        public void a(Object navigator) {
            navigators.add(navigator);
        }
    }
}
