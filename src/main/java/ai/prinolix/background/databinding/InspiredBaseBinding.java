package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the inspiration sheet binding; it exposes the close image, the inspire button and the
 * apps list.
 */
public abstract class InspiredBaseBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;
    public final ImageView crossImg;
    public final MaterialButton getInspiredButton;
    public final RecyclerView vyroAppsRecyclerView;

    /**
     * Passes 0 local fields, because none of these views is observed.
     */
    public InspiredBaseBinding(Object bindingComponent, View root, ImageView crossImg, MaterialButton getInspiredButton, RecyclerView vyroAppsRecyclerView) {
        super(bindingComponent, root, 0);
        this.crossImg = crossImg;
        this.getInspiredButton = getInspiredButton;
        this.vyroAppsRecyclerView = vyroAppsRecyclerView;
    }

}
