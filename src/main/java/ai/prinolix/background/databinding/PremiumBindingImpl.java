/*
 * Purchase screen binding that finds its views in one pass and hands them to the
 * ActivityPurchaseBinding base. The public constructor calls mapBindings with the id-to-slot
 * table, and the private one casts each slot to its view type, attaches the binding to the root
 * and calls invalidateAll. After that only the dirty flag changes: invalidateAll sets it and
 * executeBindings clears it, both under the same lock.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mklimek.frameviedoview.FrameVideoView;

public final class PremiumBindingImpl extends ActivityPurchaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public PremiumBindingImpl(View root) {
        // mapBindings fills a 21-slot array whose slots 1 to 20 come from the ids in
        // sViewsWithIds; the private constructor reads slot 0 separately.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 21, null, sViewsWithIds));
    }

    private PremiumBindingImpl(View root, Object[] bindings) {
        // Slot numbers must match the static table, so a layout change that moves or retypes a
        // view needs both updated; for example, slot 19 is continueBtn, cast to MaterialButton.
        super(null, root, ((MaterialButton) bindings[19]), ((ImageView) bindings[2]), ((RelativeLayout) bindings[13]), ((FrameVideoView) bindings[1]), ((TextView) bindings[14]), ((TextView) bindings[17]), ((ConstraintLayout) bindings[15]), ((TextView) bindings[11]), ((RecyclerView) bindings[3]), ((TextView) bindings[7]), ((ConstraintLayout) bindings[5]), ((TextView) bindings[12]), ((ConstraintLayout) bindings[9]));
        // Starting with all bits set keeps everything dirty until invalidateAll narrows the flag
        // to 1 and requests the first bind.
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[18];
        TextView textView = (TextView) bindings[16];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[8];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[4];
        TextView textView2 = (TextView) bindings[20];
        TextView textView3 = (TextView) bindings[6];
        TextView textView4 = (TextView) bindings[10];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[0];
        // Slot 0's tag is cleared before setRootTag ties this binding to the root view.
        constraintLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    static {
        // Ids for the 20 named views, each mapped to the bindings slot that the private
        // constructor casts.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.inAppVideo, 1);
        sViewsWithIds.put(R.id.crossImg, 2);
        sViewsWithIds.put(R.id.premiumRecyclerView, 3);
        sViewsWithIds.put(R.id.packageWrapper, 4);
        sViewsWithIds.put(R.id.week_package, 5);
        sViewsWithIds.put(R.id.week_duration, 6);
        sViewsWithIds.put(R.id.week_amount, 7);
        sViewsWithIds.put(R.id.lifetime_packageWrapper, 8);
        sViewsWithIds.put(R.id.yearly_package, 9);
        sViewsWithIds.put(R.id.yearly_duration, 10);
        sViewsWithIds.put(R.id.perMonthAmount, 11);
        sViewsWithIds.put(R.id.yearly_amount, 12);
        sViewsWithIds.put(R.id.extra_view, 13);
        sViewsWithIds.put(R.id.life_save_text, 14);
        sViewsWithIds.put(R.id.lifetime_package, 15);
        sViewsWithIds.put(R.id.lifetime_duration, 16);
        sViewsWithIds.put(R.id.lifetime_amount, 17);
        sViewsWithIds.put(R.id.continueWrapper, 18);
        sViewsWithIds.put(R.id.continueBtn, 19);
        sViewsWithIds.put(R.id.textView6, 20);
    }
}
