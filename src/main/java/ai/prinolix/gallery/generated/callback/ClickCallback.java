package ai.prinolix.gallery.generated.callback;

import android.view.View;

// Receives clicks forwarded by generated bindings, keyed by source id.
public interface ClickCallback {

    /**
     * The sourceId tells a single callback which bound view raised the click.
     */
    void _internalCallbackOnClick(int sourceId, View view);
}
