/*
 * Keeps the selected font in a text editor dialog in step with a scrolled font list. When
 * scrolling settles, and on each scroll step while the fragment's current font is marked default,
 * it takes the first visible row, highlights it in the adapter and applies that font to the
 * fragment if its file exists on disk. Adapter positions must match indices in the fragment's
 * fontModels list, since get(position) is read directly.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.editor.models.FontModel;
import com.mirator.photoeditorone.editor.ui.adapters.EditorItemAdapter;

import java.io.File;

public final class FontScrollListener extends RecyclerView.OnScrollListener {

    public final TextEditorDialogFragment fragment;

    public final LinearLayoutManager layoutManager;

    public final EditorItemAdapter adapter;

    public final RecyclerView recyclerView;

    public FontScrollListener(TextEditorDialogFragment fragment, LinearLayoutManager layoutManager, EditorItemAdapter adapter, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only SCROLL_STATE_IDLE is handled, so dragging and settling states leave the selection
        // unchanged.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                int position = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row
                // is laid out, such as for an empty list, so nothing is selected.
                if (position == -1) {
                    return;
                }
                adapter.dispatchSelection(this.recyclerView, position);
                File fontFile = new File(fragment.fontModels.get(position).getFontPath());
                // A font whose file is missing is still highlighted but not applied; for example,
                // if row 3 comes to rest first, fontModels.get(3) is highlighted and its path
                // checked.
                if (fontFile.exists()) {
                    FontModel fontModel = fragment.fontModels.get(position);
                    fragment.applyFont(fontModel.getFontName(), fontModel.getFontPath(), fontModel.getFontSize());
                }
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recycler, int dx, int dy) {
        // When the flag is false, the next scroll event only sets it back to true and skips
        // selection, so the scroll events after that follow the list again.
        if (fragment.fontModel.isDefault()) {
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position == -1) {
                return;
            }
            adapter.dispatchSelection(recyclerView, position);
            File fontFile = new File(fragment.fontModels.get(position).getFontPath());
            if (fontFile.exists()) {
                FontModel fontModel = fragment.fontModels.get(position);
                fragment.applyFont(fontModel.getFontName(), fontModel.getFontPath(), fontModel.getFontSize());
            }
        } else {
            fragment.fontModel.setDefault(true);
        }
    }
}
