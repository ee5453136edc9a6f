/*
 * Models a three-level set of text presets: a TextElements wraps a list of TextElement categories,
 * and each category holds an id, a name, an icon string and a list of CItem styles made only of
 * strings. Moshi maps each property to the JSON key given in its @Json annotation. The classes
 * also carry hand-written Parcelable code so the same tree can travel in a Bundle or Intent. Each
 * level writes a list as an int count followed by each child's own writeToParcel output, and each
 * CREATOR reads fields back in that same order, so writer and reader must change together.
 */
package com.mirator.photoeditorone.editor.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextElements(
    @Json(name = "textAssets")
    var textAssets: List<TextElement>
):Parcelable{
    @JsonClass(generateAdapter = true)
    data class TextElement(
        @Json(name = "cId")
        var cId: Int,
        @Json(name = "cName")
        var cName: String,
        @Json(name = "cIcon")
        var cIcon: String,
        @Json(name = "cItems")
        var cItems: List<CItem>
    ):Parcelable{
        /**
         * Writes id, name and icon, then the item count so createFromParcel knows how many CItem
         * records follow; a category with two items produces an int, two strings, the int 2, then
         * 14 strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(cId)
            parcel.writeString(cName)
            parcel.writeString(cIcon)
            parcel.writeInt(cItems.size)
            for (item in cItems){
                item.writeToParcel(parcel,flags)
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextElement> {
            override fun createFromParcel(parcel: Parcel): TextElement {
                val cid = parcel.readInt()
                // Non-null asserted because writeToParcel writes these from non-null properties; a
                // parcel written in a different field order would fail here or yield shifted
                // fields.
                val cname = parcel.readString()!!
                val cIcon = parcel.readString()!!
                val size = parcel.readInt()
                // Sized from the count written in writeToParcel; each CItem then consumes its
                // seven strings from the parcel in sequence.
                val cItems = ArrayList<CItem>(size)
                repeat(size){
                    cItems.add(CItem.CREATOR.createFromParcel(parcel))
                }
                return TextElement(cid,cname,cIcon,cItems)
            }

            override fun newArray(size: Int): Array<TextElement?> {
                return arrayOfNulls(size)
            }
        }

        @JsonClass(generateAdapter = true)
        data class CItem(
            @Json(name = "iText")
            var iText: String,
            @Json(name = "iFontSize")
            var iFontSize: String,
            @Json(name = "iFontFamily")
            var iFontFamily: String,
            @Json(name = "iFontColor")
            var iFontColor: String,
            @Json(name = "iBackgroundColor")
            var iBackgroundColor: String,
            @Json(name = "iBackgroundType")
            var iBackgroundType: String,
            @Json(name = "iBacgroundOpacity")
            var iBacgroundOpacity: String
        ):Parcelable{

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Field order here is the read order in CREATOR.createFromParcel; adding, removing or
             * reordering a property requires matching changes in both.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(iText)
                parcel.writeString(iFontSize)
                parcel.writeString(iFontFamily)
                parcel.writeString(iFontColor)
                parcel.writeString(iBackgroundColor)
                parcel.writeString(iBackgroundType)
                parcel.writeString(iBacgroundOpacity)
            }
            companion object CREATOR: Parcelable.Creator<CItem>{
                override fun createFromParcel(parcel: Parcel): CItem {

                    val iText = parcel.readString()!!
                    val iFontSize = parcel.readString()!!
                    val FontFamily = parcel.readString()!!
                    val FontColor = parcel.readString()!!
                    val backgroundColor = parcel.readString()!!
                    val backgroundType = parcel.readString()!!
                    val bacgroundOpacity = parcel.readString()!!
                    return CItem(
                        iText = iText,
                        iFontSize = iFontSize,
                        iFontFamily = FontFamily,
                        iFontColor = FontColor,
                        iBackgroundColor = backgroundColor,
                        iBackgroundType = backgroundType,
                        iBacgroundOpacity = bacgroundOpacity

                    )
                }

                override fun newArray(size: Int): Array<CItem?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many TextElement records to read; an empty
        // list writes just 0.
        parcel.writeInt(textAssets.size)
        for (item in textAssets){
            item.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<TextElements>{
        override fun createFromParcel(parcel: Parcel): TextElements {
            val size = parcel.readInt()
            val textAssets = ArrayList<TextElement>(size)
            repeat(size){
                textAssets.add(TextElement.CREATOR.createFromParcel(parcel))
            }
            return TextElements(
                textAssets = textAssets
            )
        }

        override fun newArray(size: Int): Array<TextElements?> {
            return arrayOfNulls(size)
        }
    }
}
