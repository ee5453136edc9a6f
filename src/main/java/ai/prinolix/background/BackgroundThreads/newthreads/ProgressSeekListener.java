/*
 * Turns seek-bar movement on the edit screen into a new filter intensity for the primary layer.
 * Each branch scales the raw progress with BitmapUtils.scaleProgress and writes it to both the
 * filter's intensity and vibrance fields. It queues a ProgressUpdate through runOnDraw when the
 * filter is initialized, then asks the renderer for a frame. Ids 0 and 1 apply every change, while
 * any other id skips one change each time isActive is set. Touch start and stop are ignored.
 */
package ai.prinolix.background.BackgroundThreads.newthreads;

import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.utilities.BitmapUtils;
import ai.prinolix.background.utilities.overlayView.OverlayRenderer;
import ai.prinolix.background.utilities.overlayView.glview.LayerProcessor;
import ai.prinolix.background.utilities.overlayView.glview.ProgressUpdate;

import com.warkiz.widget.SeekParams;
import com.warkiz.widget.IndicatorSeekBar;

public final class ProgressSeekListener implements com.warkiz.widget.OnSeekChangeListener {
    public final EditActivity activity;
    public final Object target;
    public final int taskId;

    public ProgressSeekListener(Object target, EditActivity activity, int id) {
        taskId = id;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar view) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar view) {
    }

    @Override
    public void onSeeking(SeekParams params) {
        switch (taskId)
        {
            case 0: {
                LayerProcessor processor = activity.primaryLayer.processor;
                float intensity = BitmapUtils.scaleProgress(params.progress, BitmapUtils.PROGRESS_SCALE);
                // With no source bitmap loaded there is nothing to filter, so this branch only
                // falls through to the render request.
                if (processor.getSource() != null) {
                    OverlayRenderer filter = processor.getFilter();
                    // Both fields receive the same scaled value, so this listener never sets
                    // vibrance and intensity independently.
                    filter.vibrance = filter.intensity = intensity;
                    // The uniform location is only read once the filter reports initialized;
                    // before that, only the two fields above change.
                    if (filter.initialized) {
                        int location = filter.intensityLocation;
                        filter.runOnDraw(new ProgressUpdate(filter, location, intensity, 0));
                    }
                }
                // Requested even when there is no source or the filter is not initialized, so the
                // view redraws after every accepted change.
                activity.renderer.requestRender();
                break;
            }
            case 1: {
                LayerProcessor processor = activity.primaryLayer.processor;
                // Same steps as id 0.
                float intensity = BitmapUtils.scaleProgress(params.progress, BitmapUtils.PROGRESS_SCALE);
                if (processor.getSource() != null) {
                    OverlayRenderer filter = processor.getFilter();
                    filter.vibrance = filter.intensity = intensity;
                    if (filter.initialized) {
                        int location = filter.intensityLocation;
                        filter.runOnDraw(new ProgressUpdate(filter, location, intensity, 0));
                    }
                }
                activity.renderer.requestRender();
                break;
            }
            default:
                // While isActive is set, the change comes from loading a new layer: it is ignored
                // once and the flag is cleared, so the user's next changes alter the intensity.
                if (activity.isActive) {
                    activity.isActive = false;
                } else {
                    LayerProcessor processor = activity.primaryLayer.processor;
                    float intensity = BitmapUtils.scaleProgress(params.progress, BitmapUtils.PROGRESS_SCALE);
                    if (processor.getSource() != null) {
                        OverlayRenderer filter = processor.getFilter();
                        filter.vibrance = filter.intensity = intensity;
                        if (filter.initialized) {
                            int location = filter.intensityLocation;
                            filter.runOnDraw(new ProgressUpdate(filter, location, intensity, 0));
                        }
                    }
                    activity.renderer.requestRender();
                }
                break;
        }
    }
}
