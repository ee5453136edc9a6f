// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation;

import java.util.List;

/**
 * The shrunk query parameter of a deep link; b lists its argument names.
 */
public class z {
    public List<Object> b;
}
