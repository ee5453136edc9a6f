/*
 * Declares the binding type for the get-inspired layout, holding its close image, action button
 * and recycler view. The static inflate and bind methods create it through the data binding
 * runtime, and a concrete subclass fills the three fields from its mapped view array.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class InspiredBaseBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;
    public final ImageView crossImg;
    public final MaterialButton getInspiredButton;
    public final RecyclerView vyroAppsRecyclerView;

    public InspiredBaseBinding(Object bindingComponent, View root, ImageView crossImg, MaterialButton getInspiredButton, RecyclerView vyroAppsRecyclerView) {
        super(bindingComponent, root, 0);
        this.crossImg = crossImg;
        this.getInspiredButton = getInspiredButton;
        this.vyroAppsRecyclerView = vyroAppsRecyclerView;
    }

    @NonNull
    public static InspiredBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The runtime builds whichever concrete binding its mapper registers for
        // fragment_get_inspired; the null argument means no binding component is supplied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_get_inspired, root, attachToRoot, null);
    }

    @NonNull
    public static InspiredBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is returned detached and
        // without layout params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspiredBaseBinding bind(@NonNull View view) {
        return ((InspiredBaseBinding) ViewDataBinding.bind(null, view, R.layout.fragment_get_inspired));
    }
}
