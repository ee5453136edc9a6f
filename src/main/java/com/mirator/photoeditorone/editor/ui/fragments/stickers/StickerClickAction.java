/*
 * Pairs an AddTextFragment with an item position as a StickerAction; it stores these values and
 * runs no logic.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

public final class StickerClickAction implements StickerAction {

    public final int position;

    public final AddTextFragment fragment;

    public StickerClickAction(AddTextFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

}
