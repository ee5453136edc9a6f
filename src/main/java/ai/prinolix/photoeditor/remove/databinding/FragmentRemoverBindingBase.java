/*
 * Abstract holder for the fragment_remover binding. Every view reference is a final field assigned
 * once in the constructor. The view model is a plain field: the subclass's setViewModel fills it
 * and getViewModel reads it back, and it is null until set.
 */
package ai.prinolix.photoeditor.remove.databinding;

import ai.prinolix.photoeditor.glengine.view.GLView;
import ai.prinolix.photoeditor.remove.ui.NativeAdLayout;
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class FragmentRemoverBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Written by the subclass's setViewModel and read in executeBindings; it may be null.
     */
    public RemoverViewModel mViewModel;

    public final ImageView imageBackground;
    public final MaterialButton btnDraw;
    public final MaterialButton btnErase;
    public final CircularProgressButton btnRemove;
    public final FrameLayout containerLayout;
    public final GLView glView;
    public final LayoutRemoverTaskBarBindingBase taskBarBinding;
    public final LottieAnimationView lottieLoading;
    public final LottieAnimationView lottieSuccess;
    public final MaterialButtonToggleGroup toggleGroup;
    public final CardView cardView;
    public final TextView loadingText;
    public final Toolbar toolbar;
    public final View rootView;
    public final NativeAdLayout adLayout;

    /**
     * The subclass passes mapped slots in exactly this parameter order. Swapping two parameters of
     * the same type still compiles but binds the wrong views, as could happen with the two
     * MaterialButton or LottieAnimationView pairs.
     */
    public FragmentRemoverBindingBase(Object _bindingComponent, View _root, View rootView,
                                         ImageView imageBackground, MaterialButton btnDraw, MaterialButton btnErase,
                                         CircularProgressButton btnRemove, FrameLayout containerLayout, GLView glView,
                                         LayoutRemoverTaskBarBindingBase taskBarBinding, LottieAnimationView lottieLoading,
                                         LottieAnimationView lottieSuccess, MaterialButtonToggleGroup toggleGroup,
                                         CardView cardView, TextView loadingText, Toolbar toolbar, NativeAdLayout adLayout) {
        // 1 declares one observable local field, which the subclass's onFieldChange treats as the
        // task bar binding.
        super(_bindingComponent, _root, 1);
        this.rootView = rootView;
        this.imageBackground = imageBackground;
        this.btnDraw = btnDraw;
        this.btnErase = btnErase;
        this.btnRemove = btnRemove;
        this.containerLayout = containerLayout;
        this.glView = glView;
        this.taskBarBinding = taskBarBinding;
        this.lottieLoading = lottieLoading;
        this.lottieSuccess = lottieSuccess;
        this.toggleGroup = toggleGroup;
        this.cardView = cardView;
        this.loadingText = loadingText;
        this.toolbar = toolbar;
        this.adLayout = adLayout;
    }

    /**
     * FragmentRemoverBinding implements this by storing the model, setting its dirty bit and
     * requesting a rebind. The next binding pass then hands the model to the task bar.
     */
    public abstract void setViewModel(@Nullable RemoverViewModel viewModel);

    @Nullable
    public RemoverViewModel getViewModel() {
        return mViewModel;
    }
}
