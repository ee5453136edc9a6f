/*
 * Holds a sticker catalogue in three nested levels (a list of categories, each with its own
 * details and a list of items) that Moshi reads from JSON and Android can pass between components
 * through a Parcel. At each level, writeToParcel writes the plain fields first. For a list it then
 * writes a count and writes each child in turn. The matching Creator reads the same values back in
 * the same order and calls the child's CREATOR once per counted entry. A Parcel carries no field
 * names, so reads and writes must stay in step field by field.
 */
package com.mirator.photoeditorone.editor.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerElements(
    @Json(name = "stickerElements") var stickerElements: List<StickerElement>
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class StickerElement(
        @Json(name = "id") var cId: Int,
        @Json(name = "isPremium") val isPremium: Boolean,
        @Json(name = "name") var cName: String,
        @Json(name = "color") var color: String,
        @Json(name = "tag") var cFolder: String,
        @Json(name = "thumb") var tFolder: String,
        @Json(name = "items") var cItems: List<CItem>
    ) : Parcelable {

        @JsonClass(generateAdapter = true)
        data class CItem(
            @Json(name = "name") var iLink: String,
            @Json(name = "asset") var assetName: String,
            @Json(name = "thumb") var thumbName: String
        ) : Parcelable {

            /**
             * The write order (link, asset, thumb) must match the three reads in createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(iLink)
                parcel.writeString(assetName)
                parcel.writeString(thumbName)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<CItem> {
                override fun createFromParcel(parcel: Parcel): CItem {
                    // Each !! throws if a string came back null, and the arguments follow the same
                    // link, asset, thumb order as the writes.
                    return CItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CItem?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CItem> = Creator()
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(cId)
            // A Parcel has no boolean write here, so true is written as 1 and false as 0; the
            // reader treats any nonzero int as true.
            parcel.writeInt(if (isPremium) 1 else 0)
            parcel.writeString(cName)
            parcel.writeString(color)
            parcel.writeString(cFolder)
            parcel.writeString(tFolder)
            // The count goes first so the reader knows how many items follow; with 3 items the
            // parcel holds 3 and then three link/asset/thumb triples.
            parcel.writeInt(cItems.size)
            for (item in cItems) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<StickerElement> {
            override fun createFromParcel(parcel: Parcel): StickerElement {
                val cId = parcel.readInt()
                val isPremium = parcel.readInt() != 0
                val cName = parcel.readString()!!
                val color = parcel.readString()!!
                val cFolder = parcel.readString()!!
                val tFolder = parcel.readString()!!
                val size = parcel.readInt()
                // The list is sized from the count; with a count of 0 the loop never runs and the
                // element gets an empty item list.
                val cItems = ArrayList<CItem>(size)
                for (i in 0 until size) {
                    cItems.add(CItem.CREATOR.createFromParcel(parcel))
                }
                return StickerElement(cId, isPremium, cName, color, cFolder, tFolder, cItems)
            }

            override fun newArray(size: Int): Array<StickerElement?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StickerElement> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This uses the same count-then-children layout as the item list, one level up.
        parcel.writeInt(stickerElements.size)
        for (element in stickerElements) {
            element.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StickerElements> {
        override fun createFromParcel(parcel: Parcel): StickerElements {
            val size = parcel.readInt()
            val list = ArrayList<StickerElement>(size)
            for (i in 0 until size) {
                list.add(StickerElement.CREATOR.createFromParcel(parcel))
            }
            return StickerElements(list)
        }

        override fun newArray(size: Int): Array<StickerElements?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerElements> = Creator()
    }
}
