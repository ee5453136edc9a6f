/*
 * Sets the opacity of the erase or cut button on the eraser screen, chosen by a mode number, and
 * is posted to the UI thread by MaskEditView. Mode 0 makes the erase button opaque and 1 half
 * transparent; 2 makes the cut button half transparent and any other value opaque.
 */
package ai.prinolix.background.MaskEdit;

import ai.prinolix.background.activities.EraserActivity;

import android.content.Context;
import android.util.TypedValue;

public final class AlphaUpdater implements Runnable {
    public final MaskEditView view;
    public final int mode;

    public AlphaUpdater(MaskEditView maskEditView, int mode) {
        this.mode = mode;
        this.view = maskEditView;
    }


    @Override
    public void run() {
        // Every branch casts the view's context to EraserActivity, so run fails unless that
        // activity created the view.
        switch (mode) {
            case 0: {
                Context context = view.context;
                context.getTheme();
                new TypedValue();
                ((EraserActivity) context).binding.ivErase.setAlpha(1);

                break;
            }
            case 1: {
                ((EraserActivity) view.context).binding.ivErase.setAlpha(0.5f);

                break;
            }
            case 2: {
                ((EraserActivity) view.context).binding.ivCut.setAlpha(0.5f);
                break;
            }
            default: {
                Context context = view.context;
                context.getTheme();
                new TypedValue();
                ((EraserActivity) context).binding.ivCut.setAlpha(1);

            }
        }

    }
}
