// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.ArrayList;
import java.util.List;

/** The shrunk type constructor; c() lists its supertypes. */
public class k {
    public List<Object> supertypes = new ArrayList<>();

    public List<Object> c() {
        return supertypes;
    }
}
