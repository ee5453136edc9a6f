// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.impl.mediation.debugger.ui.d;

import android.widget.BaseAdapter;

/** A shrunk debugger list adapter; only its notifyDataSetChanged is called. */
public abstract class d extends BaseAdapter {
}
