/*
 * Concrete binding for the main screen, built on ActionBarBinding. It maps the action bar views
 * and a nav host container from one mapBindings pass. Its one live expression puts the click
 * listener on the back image. setClickListener and invalidateAll set dirty bits and request a
 * rebind. executeBindings then reads and clears those bits under the lock, and rebinds the
 * listener if either relevant bit was set.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.background.R;
import ai.prinolix.custom.ui.main.CustomViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentMainBinding extends ActionBarBinding {

    /**
     * Slot 1 is absent here: the back image reaches bindings[1] through mapBindings by other
     * means, and its tag is cleared in the constructor like the root's.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frameActionBar, 2);
        viewsWithIds.put(R.id.ivLogo, 3);
        viewsWithIds.put(R.id.titleTv, 4);
        viewsWithIds.put(R.id.appBarLayout, 5);
        viewsWithIds.put(R.id.ivSearch, 6);
        viewsWithIds.put(R.id.etSearch, 7);
        viewsWithIds.put(R.id.nav_host_fragment_content_main, 8);
    }

    public long mDirtyFlags;

    public FragmentMainBinding(View view) {
        // Nine slots: 0 is the root, 1 is the back image, and 2 to 8 come from viewsWithIds.
        this(view, mapBindings(null, view, 9, null, viewsWithIds));
    }

    // Receives the views found once by mapBindings.
    private FragmentMainBinding(View view, Object[] bindings) {
        // The argument order follows the ActionBarBinding constructor. For example, appBarLayout
        // comes from slot 5 and ivBack from slot 1.
        super(null, view, (FrameLayout) bindings[5], (EditText) bindings[7], (FrameLayout) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3], (ImageButton) bindings[6], (TextView) bindings[4]);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[8];
        // Every bit is set, then invalidateAll below overwrites the flags with 0x4.
        this.mDirtyFlags = -1L;
        // The back image carries an expression, so its tag is cleared just as the root's is.
        this.ivBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 means the listener changed. It is ORed in so an earlier 0x4 from
            // invalidateAll is kept.
            this.mDirtyFlags |= 0x1L;
        }
        // Id 10 is the same id setVariable routes to this method, so observers of that property
        // are told before the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter racing with this run adds
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = super.clickListener;
        // Mask 5 tests bits 0x1 and 0x4. After the constructor the flags are 4, and 4 & 5 = 4, so
        // the listener is applied even if it is still null. After only setClickListener the flags
        // are 1, and 1 & 5 = 1, which also applies it.
        if ((dirtyFlags & 5) != 0) {
            this.ivBack.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces every expression to be re-evaluated on the next executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 goes through setClickListener so the dirty bit and notification happen. A value of
        // the wrong type fails at the cast.
        if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (17 != variableId) {
            variableSet = false;
        } else {
            // Id 17 is accepted and cast to CustomViewModel, but nothing is stored or bound.
            CustomViewModel viewModel = (CustomViewModel) variable;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
