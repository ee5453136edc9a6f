package com.mirator.photoeditorone.editor.ui.fragments.stickers

/** The sticker tool under the name its apply step (DispatchLambda kind 6) uses. */
typealias StickersFragment = MenuStickerFragment
