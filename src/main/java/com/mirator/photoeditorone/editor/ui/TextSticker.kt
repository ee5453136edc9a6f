/*
 * Wraps a pre-rendered bitmap as a sticker, drawing it through the sticker's matrix at its
 * intrinsic size; the text color, size, input and font family are only stored, and drawing doesn't
 * read them.
 */
package com.mirator.photoeditorone.editor.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.xiaopo.flying.sticker.Sticker

class TextSticker(
    drawable: BitmapDrawable,
    val textColor: Int,
    val textSize: Int,
    val textInput: String,
    val textFontFamily: String
) : Sticker() {

    private val drawable: Drawable = drawable

    val bounds: Rect

    init {
        // Bounds are fixed once from the intrinsic size and never updated.
        bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        // Save and restore keep the sticker's matrix from affecting later drawing on the shared
        // canvas.
        canvas.save()
        canvas.concat(matrix)
        drawable.bounds = bounds
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getWidth(): Int {
        return drawable.intrinsicWidth
    }

    override fun getHeight(): Int {
        return drawable.intrinsicHeight
    }

}
