/*
 * Declares the callback a click listener calls, receiving the source id and the clicked view.
 */
package ai.prinolix.custom.generated.callback;

import android.view.View;

public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId , View callbackArg_0);
}
