/*
 * Mutable, parcelable settings for one text item: font path and name, size, text, selection flags,
 * colors, background type and alignment, several of which have defaults.
 */
package com.mirator.photoeditorone.editor.models

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FontModel(
    var fontPath: String,
    var isSelected: Boolean,
    var isDefault: Boolean = false,
    var fontName: String,
    var fontSize: Float,
    var value: String,
    var mBgColorFinal: Int = 0,
    var mTextColorFinal:Int = Color.WHITE,
    var backgroundType:String = "1",
    var alignment:String = "center"
) : Parcelable
