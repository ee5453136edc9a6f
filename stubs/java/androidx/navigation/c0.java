// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation;

import java.util.List;

import kotlin.Lazy;

/**
 * The shrunk navigation deep link: d lists its path arguments, h maps its query parameters to
 * their z entries, and k_3 lists its fragment arguments.
 */
public class c0 {
    public List<Object> d;
    public Lazy<Object> h;
    public Lazy<Object> k_3;
}
