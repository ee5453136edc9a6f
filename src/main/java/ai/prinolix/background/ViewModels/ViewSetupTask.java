/*
 * Runnable that finishes the eraser screen's setup. It sizes the mask edit view to width by
 * height, adds it to the hover container, shows the content, hides the progress layout and enables
 * the next button. Because it changes views, it has to run on the main thread.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.activities.EraserActivity;

import android.view.View;
import android.view.ViewGroup;

public final class ViewSetupTask implements Runnable {
    public final EraserActivity activity;
    public final int width;
    public final int height;

    @Override
    public final void run() {
        activity.getMaskEditView().setLayoutParams(new ViewGroup.LayoutParams(width, height));
        activity.binding.hoverViewContainer.addView(activity.getMaskEditView());
        activity.binding.getRoot().setVisibility(View.VISIBLE);
        activity.binding.progressLayout.setVisibility(View.INVISIBLE);
        activity.binding.ivNext.setEnabled(true);
    }

    public ViewSetupTask(EraserActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }


}
