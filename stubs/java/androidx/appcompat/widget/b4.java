// Stand-in for shrunk SDK internals that ActionClickListener calls: only those members.
package androidx.appcompat.widget;

import android.view.Window;

/**
 * The shrunk toolbar wrapper of an action bar: a_4 its toolbar, h its title, k the window callback
 * that hears its home click, l whether its menu has been prepared.
 */
public class b4 {
    public Toolbar a_4;
    public CharSequence h;
    public Window.Callback k;
    public boolean l;

    public b4(Toolbar toolbar) {
        this.a_4 = toolbar;
        this.h = toolbar.getTitle();
    }
}
