// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package kotlin.collections;

import java.util.List;

/** The shrunk collection helpers; E(list) is the last element, or null for an empty list. */
public final class d0 {
    private d0() {
    }

    public static Object E(List<?> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
