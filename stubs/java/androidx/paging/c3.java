// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package androidx.paging;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/** The shrunk PagingData: its event flow a, UI receiver b, hint receiver c and cached-event source d. */
public class c3 {
    public final Flow<?> a;
    public final Object b;
    public final Object c;
    public final Function0<?> d;

    public c3(Flow<?> a, Object b, Object c, Function0<?> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
