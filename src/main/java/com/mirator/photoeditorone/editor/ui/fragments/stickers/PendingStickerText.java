/*
 * Holds an AddTextFragment together with a sticker name; it stores these two values and defines no
 * behavior.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

public final class PendingStickerText {

    public final AddTextFragment fragment;

    public final String stickerName;

    public PendingStickerText(AddTextFragment fragment, String stickerName) {
        this.fragment = fragment;
        this.stickerName = stickerName;
    }
}
