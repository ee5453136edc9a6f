/*
 * Holds a RecyclerView, a target position and an action code; when run, it smoothly scrolls the
 * list to that position.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionRunnable implements Runnable {

    public final int action;

    public final RecyclerView recyclerView;

    public final int position;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int position, int action) {
        this.action = action;
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        // Action 0 takes the text color branch, and every other value, not only 1, takes the font
        // branch; both branches call smoothScrollToPosition with the stored position.
        switch (action) {
            case 0:
                textColorScrollToPosition(recyclerView, position);
                break;
            default:
                fontScrollToPosition(recyclerView, position);
                break;
        }
    }

    private void textColorScrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    private void fontScrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }

}
