// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.activity;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * The shrunk saved-state provider whose kind selects what it saves of its target.
 */
public class e implements SavedStateRegistry.SavedStateProvider {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
