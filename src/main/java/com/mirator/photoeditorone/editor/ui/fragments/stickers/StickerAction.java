/*
 * Declares no methods and serves as a common type, implemented by StickerClickAction.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

public interface StickerAction {

}
