/*
 * Implements a click listener that forwards a view click to a target object. The type value fixed
 * at construction selects which module's ClickCallback interface the target is cast to, so a
 * target whose type does not match fails with a ClassCastException on click.
 */
package ai.prinolix.custom.generated.callback;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CallbackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View callbackArg_0) {
        int type = this.type;
        Object target = this.target;
        // type selects which module's callback interface the target implements
        switch (type) {
            // Types 0 and 1 both report source id 1 together with the clicked view.
            case 0:
                ((ClickCallback) target)._internalCallbackOnClick(1, callbackArg_0);
                return;
            case 1:
                ((ai.prinolix.gallery.generated.callback.ClickCallback) target)._internalCallbackOnClick(1, callbackArg_0);
                return;
            default:
                {
                    ((ai.prinolix.photoeditor.remove.generated.callback.ClickCallback) target).getClass();
                    return;
                }
        }
    }
}
