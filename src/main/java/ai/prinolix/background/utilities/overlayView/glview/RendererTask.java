package ai.prinolix.background.utilities.overlayView.glview;

/**
 * Updates a layer's filter chain on the GL thread before it draws: type 0 adds the border pass
 * (destBitmap) to the chain of a double layer, type 1 keeps the blur source of a single layer at
 * full strength, type 2 (camera mode) sends the layer's overlay strength again.
 */
public final class RendererTask implements Runnable {

    public final LayerProcessor layer;
    public final int type;

    public RendererTask(LayerProcessor layer, int type) {
        this.layer = layer;
        this.type = type;
    }

    @Override
    public void run() {
        // The chain must be a FilterGroup; otherwise the cast throws ClassCastException.
        FilterGroup group = (FilterGroup) layer.filterGroup.c_3;
        switch (type) {
            case 0:
                // The contains check keeps a repeated task from adding the border pass twice.
                if (!group.filters.contains(layer.destBitmap)) {
                    group.addFilter(layer.destBitmap);
                }
                return;
            case 1:
                if (layer.blurSource != null) {
                    layer.blurSource.intensity = 1.0f;
                }
                return;
            default:
                // Queued only once the pass is initialized; the value goes unclamped (type 0).
                if (layer.vibranceFilter != null && layer.vibranceFilter.isInitialized) {
                    layer.vibranceFilter.runOnDraw(new ProgressUpdate(layer.vibranceFilter,
                            layer.vibranceFilter.vibranceLocation, layer.vibranceFilter.vibrance, 0));
                }
        }
    }
}
