/*
 * Click handler for a text editor dialog. Action 0 finishes editing: it shows progress, hides the
 * keyboard and hands the text on after a delay. Any other action cycles the text alignment. Each
 * path logs an analytics event.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import com.unity3d.mediation.b0;

public final class TextEditClickListener implements View.OnClickListener {

    public final int action;

    public final TextEditorDialogFragment fragment;

    public TextEditClickListener(TextEditorDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                doneView(view);
                break;
            default:
                alignView();
                break;
        }
    }

    private void doneView(View view) {
        fragment.doneTextView.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        // Focus and the cursor are cleared before buildDrawingCache, so the caret is not part of
        // the cached drawing.
        fragment.textEditText.clearFocus();
        fragment.textEditText.setCursorVisible(false);

        IBinder windowToken = view.getWindowToken();
        fragment.inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        String editedText = fragment.textEditText.getText().toString();
        fragment.textEditText.buildDrawingCache();

        // After 700 ms, the Handler, bound to the calling thread's looper, runs the b0 object
        // built with 8, the fragment and the text read above.
        new Handler().postDelayed(new b0(8, fragment, editedText), 700L);
        fragment.logEvent("Text_Edit_Done");
    }

    // Cycles the alignment: center -> left -> right -> center
    private void alignView() {
        // If no alignment flag is set, no branch runs and the alignment stays as it is, but the
        // event is still logged.
        if (fragment.isCenterAligned) {
            fragment.alignLeft();
        } else if (fragment.isLeftAligned) {
            fragment.alignRight();
        } else if (fragment.isRightAligned) {
            fragment.alignCenter();
        }
        fragment.logEvent("Text_Edit_Align");
    }
}
