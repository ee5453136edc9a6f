/*
 * Implements StickerView.OnStickerOperationListener for an AddTextFragment; it holds only the
 * fragment reference and declares no methods of its own.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import com.xiaopo.flying.sticker.StickerView;

public final class StickerTouchListener implements StickerView.OnStickerOperationListener {

    public final AddTextFragment fragment;

    public StickerTouchListener(AddTextFragment fragment) {
        this.fragment = fragment;
    }
}
