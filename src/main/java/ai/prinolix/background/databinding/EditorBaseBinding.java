/*
 * Abstract base whose constructor stores twelve views as public final fields: five
 * AppCompatImageViews, a TouchView, a RecyclerView, two FrameLayouts, two ProgressBars and a
 * ConstraintLayout. It registers no observable fields, and EditorBinding finds these views in its
 * layout and passes them in.
 */
package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.editor.views.TouchView;

public abstract class EditorBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backView;
    @NonNull
    public final ConstraintLayout compareClick;
    @NonNull
    public final AppCompatImageView defaultImageView;
    @NonNull
    public final RecyclerView featureRecyclerView;
    @NonNull
    public final TouchView imagePreview;
    @NonNull
    public final FrameLayout nativeAdHolder;
    @NonNull
    public final AppCompatImageView redoView;
    @NonNull
    public final AppCompatImageView saveCardView;
    @NonNull
    public final ProgressBar saveImageProgress;
    @NonNull
    public final FrameLayout subFragmentsView;
    @NonNull
    public final ProgressBar undoRedoProgress;
    @NonNull
    public final AppCompatImageView undoView;
    /**
     * Parameters arrive in alphabetical order of field name, not layout order, so each caller must
     * match every view to its parameter by name.
     */
    public EditorBaseBinding(Object _bindingComponent, View _root, AppCompatImageView backView, ConstraintLayout compareClick, AppCompatImageView defaultImageView, RecyclerView featureRecyclerView, TouchView imagePreview, FrameLayout nativeAdHolder, AppCompatImageView redoView, AppCompatImageView saveCardView, ProgressBar saveImageProgress, FrameLayout subFragmentsView, ProgressBar undoRedoProgress, AppCompatImageView undoView) {
        // The 0 tells ViewDataBinding there are no observed fields, so no field listeners are
        // created for onFieldChange to answer.
        super(_bindingComponent, _root, 0);
        this.backView = backView;
        this.compareClick = compareClick;
        this.defaultImageView = defaultImageView;
        this.featureRecyclerView = featureRecyclerView;
        this.imagePreview = imagePreview;
        this.nativeAdHolder = nativeAdHolder;
        this.redoView = redoView;
        this.saveCardView = saveCardView;
        this.saveImageProgress = saveImageProgress;
        this.subFragmentsView = subFragmentsView;
        this.undoRedoProgress = undoRedoProgress;
        this.undoView = undoView;
    }

}
