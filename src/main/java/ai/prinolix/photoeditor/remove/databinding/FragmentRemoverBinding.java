/*
 * Binds the fragment_remover layout. mapBindings fills seventeen slots, the base class keeps them
 * as fields, and the included task bar binding is handled as a child binding. Dirty bits drive
 * executeBindings: the initial bit 0x8 attaches mCallback4 as the container's click listener, and
 * either 0x8 or the view-model bit 0x4 pushes the current view model into the task bar. The task
 * bar's own bindings then run in the same pass. Invalidation, pending checks and the lifecycle
 * owner are all forwarded to the task bar binding.
 */
package ai.prinolix.photoeditor.remove.databinding;

import ai.prinolix.background.R;
import ai.prinolix.custom.generated.callback.CallbackClickListener;
import ai.prinolix.framework.custom.GradientTextView;
import ai.prinolix.framework.ui.UiCallback;
import ai.prinolix.framework.ui.UiConstants;
import ai.prinolix.photoeditor.glengine.view.GLView;
import ai.prinolix.photoeditor.remove.generated.callback.ClickCallback;
import ai.prinolix.photoeditor.remove.ui.NativeAdLayout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentRemoverBinding extends FragmentRemoverBindingBase implements ClickCallback {

    /**
     * Seventeen view slots; slot 2 holds the included task bar layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Maps each view id to its slot, from 3 to 16; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three arrays at row 0 run in parallel: layout name, slot index and layout id for the
        // one include under slot 0. They must change together.
        sIncludes.layouts[0] = new String[]{"layout_remover_task_bar"};
        sIncludes.indexes[0] = new int[]{2};
        sIncludes.layoutIds[0] = new int[]{R.layout.layout_remover_task_bar};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.glView, 5);
        sViewsWithIds.put(R.id.brushSize, 6);
        sViewsWithIds.put(R.id.bgRvFeatures, 7);
        sViewsWithIds.put(R.id.materialButtonToggleGroup, 8);
        sViewsWithIds.put(R.id.btnDraw, 9);
        sViewsWithIds.put(R.id.btnErase, 10);
        sViewsWithIds.put(R.id.buttonRemove, 11);
        sViewsWithIds.put(R.id.pbLoading, 12);
        sViewsWithIds.put(R.id.lottiePbLoading, 13);
        sViewsWithIds.put(R.id.pbLoadingText, 14);
        sViewsWithIds.put(R.id.lottieSuccess, 15);
        sViewsWithIds.put(R.id.adLayout, 16);
    }

    // Bit 0x1: task bar changed, 0x4: view model changed, 0x8: initial binding
    public long mDirtyFlags = -1L;
    public final CallbackClickListener mCallback4;

    public UiConstants mUiConstants;

    public FragmentRemoverBinding(@NonNull View root) {
        this(null, root, mapBindings(null, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentRemoverBinding(Object bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters. The rootView field receives
        // slot 7 (id bgRvFeatures), and imageBackground receives slot 6 (id brushSize).
        super(bindingComponent, root,
                (View) bindings[7]
                ,(ImageView) bindings[6]
                ,(MaterialButton) bindings[9]
                ,(MaterialButton) bindings[10]
                ,(CircularProgressButton) bindings[11]
                ,(FrameLayout) bindings[1]
                ,(GLView) bindings[5]
                ,(LayoutRemoverTaskBarBindingBase) bindings[2]
                ,(LottieAnimationView) bindings[13]
                ,(LottieAnimationView) bindings[15]
                ,(MaterialButtonToggleGroup) bindings[8]
                ,(CardView) bindings[12]
                ,(TextView) bindings[14]
                ,(Toolbar) bindings[3]
                ,(NativeAdLayout) bindings[16]
                );
        // The title view in slot 4 is cast but kept only as a local, so no field gives access to
        // it.
        final GradientTextView tvTitle = (GradientTextView) bindings[4];
        this.containerLayout.setTag(null);
        setContainedBinding(this.taskBarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Created once with this binding and id 2. executeBindings attaches it to containerLayout
        // only on a pass that carries bit 0x8.
        mCallback4 = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    @NonNull
    public static FragmentRemoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_remover, root, attachToRoot);
    }

    @Nullable
    public UiConstants getUiConstants() {
        return mUiConstants;
    }

    public void setUiConstants(@Nullable UiConstants uiConstants) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.mUiConstants = uiConstants;
    }

    @Override
    public void setViewModel(@Nullable RemoverViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x4 bit is dropped. The view
                // model is still pushed on the next pass, because the 0xc mask includes 0x8.
                mDirtyFlags = 0x8L;
        }
        taskBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (taskBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, cast as the task bar binding, is handled. Only fieldId 0, the id the
        // mapper names _all, sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        LayoutRemoverTaskBarBindingBase taskBar = (LayoutRemoverTaskBarBindingBase) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 17 return true and any other id returns false; 17 routes to setViewModel.
        if (15 == variableId) {
            UiCallback baseViewModel = (UiCallback) variable;
        }
        else if (17 == variableId) {
            setViewModel((RemoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoverViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x8L) != 0) {
            this.containerLayout.setOnClickListener(this.mCallback4);
        }
        // Example: after the first pass, setViewModel leaves only 0x4. Then 0x4 & 0xc is nonzero,
        // so the model is pushed, while 0x8 is clear and the click listener is not set again. The
        // same object goes to both task bar variables.
        if ((dirtyFlags & 0xcL) != 0) {
            this.taskBarBinding.setBaseViewModel(viewModel);
            this.taskBarBinding.setRemoverViewModel(viewModel);
        }
        // Runs the task bar's pending bindings in the same pass, after its variables were updated
        // above.
        executeBindingsOn(taskBarBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware bindings follow the
        // same lifecycle.
        taskBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
