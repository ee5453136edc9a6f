/*
 * Holds a processing view model and a context together as final references set once by the
 * constructor.
 */
package ai.prinolix.background.ui.segmentation;

import android.content.Context;

public final class ModelProcessingCallback {

    public final ModelProcessingViewModel viewModel;
    public final Context context;

    public ModelProcessingCallback(ModelProcessingViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
