package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import com.xiaopo.flying.sticker.f;

/**
 * Sticker view callback bound to one AddTextFragment.
 */
public final class StickerTouchListener implements f {

    public final AddTextFragment fragment;

    public StickerTouchListener(AddTextFragment fragment) {
        this.fragment = fragment;
    }
}
