/*
 * Click handler for a text editor dialog that swaps which list is shown and which colors the color
 * list offers. Action 0 flips between the passed-in list and the fragment's color list and always
 * leaves transparent mode off. Any other action flips transparent mode. Both paths replace
 * fragment.colorModels, hand it to the color adapter and log an analytics event through the
 * fragment.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import ai.prinolix.background.R;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.editor.models.ColorModel;
import com.mirator.photoeditorone.editor.ui.adapters.EditorItemAdapter;

import java.util.ArrayList;

/**
 * Toggles between the font and color panels, or between text and background coloring.
 **/
public final class TextColorToggleListener implements View.OnClickListener {

    /**
     * 0 selects togglePanels; any other value selects toggleColorTarget.
     */
    public final int action;

    public final TextEditorDialogFragment fragment;

    public final RecyclerView recyclerView;

    public TextColorToggleListener(TextEditorDialogFragment fragment, RecyclerView recyclerView, int action) {
        this.action = action;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                togglePanels();
                break;
            default:
                toggleColorTarget();
                break;
        }
    }

    private void toggleColorTarget() {
        // withTransparentColor is the mode flag shared with the fragment; each click inverts it
        // and rebuilds the color list to match.
        if (fragment.withTransparentColor) {
            fragment.withTransparentColor = false;
            fragment.colorModels = EditorItemAdapter.Companion.createColorModels(fragment.requireContext());
            fragment.fontBgsView.setImageResource(R.drawable.text_selected_icon);
            recyclerView.setVisibility(View.VISIBLE);
            fragment.colorRecyclerView.setVisibility(View.GONE);
            fragment.fontsView.setImageResource(R.drawable.ic_colourfullness);
            fragment.logEvent("Text_Edit_Background_Color");
        } else {
            fragment.withTransparentColor = true;
            final Context context = fragment.requireContext();
            // Transparent mode puts one extra entry at index 0, so with N default colors the list
            // holds N+1 and each default color sits one position later.
            final ArrayList<ColorModel> colorModels = new ArrayList<>();
            colorModels.add(new ColorModel(ContextCompat.getColor(context, R.color.editor_transparent_color_views), true));
            colorModels.addAll(EditorItemAdapter.Companion.createColorModels(context));
            fragment.colorModels = colorModels;
            fragment.fontBgsView.setImageResource(R.drawable.bg_selected_icon);
            recyclerView.setVisibility(View.GONE);
            fragment.colorRecyclerView.setVisibility(View.VISIBLE);
            fragment.fontsView.setImageResource(R.drawable.font_icon);
            fragment.logEvent("Text_Edit_Text_Color");
        }
        // The list is replaced wholesale, so notifyDataSetChanged is needed; without it the color
        // RecyclerView keeps showing the previous rows.
        fragment.colorAdapter.items = fragment.colorModels;
        fragment.colorAdapter.notifyDataSetChanged();

    }

    private void togglePanels() {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            fragment.colorRecyclerView.setVisibility(View.VISIBLE);
            fragment.fontsView.setImageResource(R.drawable.ic_colourfullness);
            fragment.logEvent("Text_Edit_Color");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            fragment.colorRecyclerView.setVisibility(View.GONE);
            fragment.fontsView.setImageResource(R.drawable.font_icon);
            fragment.logEvent("Text_Edit_Font");
        }
        // Switching panels always drops transparent mode and restores the plain color list and
        // text icon, whichever panel is now shown.
        fragment.withTransparentColor = false;
        fragment.fontBgsView.setImageResource(R.drawable.text_selected_icon);
        fragment.colorModels = EditorItemAdapter.Companion.createColorModels(fragment.requireContext());
        fragment.colorAdapter.items = fragment.colorModels;
        fragment.colorAdapter.notifyDataSetChanged();
    }
}
