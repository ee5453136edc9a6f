/*
 * LinearLayoutManager whose smooth scrolls run through a mode 0 SpeedScroller, which at 50 ms per
 * inch takes twice as long per pixel as that scroller's default branch.
 */
package ai.prinolix.background.Adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    public SpeedyLinearLayoutManager(int orientation) {
        // Passes a null context and never reverses the layout.
        super(null, orientation, false);
    }
    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    public SpeedyLinearLayoutManager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Smooth scrolling goes through a scroller with a custom per-pixel speed.
    @Override
    public final void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int i) {
        // Builds a fresh scroller aimed at position i on each call; startSmoothScroll stops a
        // scroller already running before starting this one.
        SpeedScroller speedScroller = new SpeedScroller(0, rv.getContext(), this);
        speedScroller.setTargetPosition(i);
        startSmoothScroll(speedScroller);
    }
}
