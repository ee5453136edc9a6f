/*
 * Empty interface; StickerFragmentBase casts its Dagger component to this type before injecting.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

public interface StickerComponent {
}
