// Stand-in for shrunk SDK internals that ActionClickListener calls: only those members.
package androidx.appcompat.view.menu;

import android.content.Context;

/** The shrunk home menu item of a toolbar: an action menu item with the home id and the given title. */
public class a extends ActionMenuItem {
    public a(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
