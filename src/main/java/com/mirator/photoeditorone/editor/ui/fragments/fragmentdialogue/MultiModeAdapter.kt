package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import android.view.MotionEvent
import com.google.protobuf.Internal.EnumLite as o3
import com.google.protobuf.Internal.EnumLiteMap as p3
import com.google.protobuf.Internal.ListAdapter.Converter as t3
import com.mirator.photoeditorone.editor.ui.fragments.stickers.StickerTouchListener
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.StickerIconEvent as e
import gateway.v1.b0
import gateway.v1.f0
import gateway.v1.g1
import gateway.v1.p
import gateway.v1.r
import gateway.v1.s0
import kotlin.reflect.jvm.internal.impl.descriptors.x0
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion.NameAndSignature as m0
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * One class serves many roles; index picks which mapping or behaviour each override applies.
 */
class MultiModeAdapter(var index: Int) : e, p3<o3>, t3<Any?, Any?>, x0 {
    override fun convert(value: Any?): Any? {
        return when (index) {
            9 -> {
                val intValue = value as Int
                val tagType = when (intValue) {
                    0 -> f0.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED
                    1 -> f0.DIAGNOSTIC_TAG_TYPE_CUSTOM
                    else -> null
                }
                // Numbers other than 0 and 1 map to UNRECOGNIZED rather than null.
                tagType ?: f0.UNRECOGNIZED
            }
            else -> {
                val intValue = value as Int
                b0.a(intValue) ?: b0.UNRECOGNIZED
            }
        }
    }

    /**
     * Unknown numbers return null here, unlike convert, which falls back to UNRECOGNIZED.
     */
    override fun findValueByNumber(number: Int): o3? {
        return when(index){
            12 -> when (number) {
                0 -> s0.AD_FORMAT_UNSPECIFIED
                1 -> s0.AD_FORMAT_INTERSTITIAL
                2 -> s0.AD_FORMAT_REWARDED
                3 -> s0.AD_FORMAT_BANNER
                else -> null
            }
            6 -> when (number) {
                0 -> p.PLATFORM_UNSPECIFIED
                1 -> p.PLATFORM_ANDROID
                2 -> p.PLATFORM_IOS
                else -> null
            }
            7->when (number) {
                0 -> r.DEVELOPER_CONSENT_CHOICE_UNSPECIFIED
                1 -> r.DEVELOPER_CONSENT_CHOICE_TRUE
                2 -> r.DEVELOPER_CONSENT_CHOICE_FALSE
                else -> null
            }
            else -> when (number) {
                0 -> g1.OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED
                1 -> g1.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                else -> null
            }
        }
    }

    override fun onActionDown(stickerView: StickerView, event: MotionEvent) {

    }

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        // With a listener set, the listener must be a StickerTouchListener and a current sticker
        // must exist, or the cast or !! throws.
        if (stickerView.onStickerOperationListener != null) {
            val listener = stickerView.onStickerOperationListener
            val currentSticker = stickerView.currentSticker
            // The listener takes no action here beyond requiring a current sticker
            listener as StickerTouchListener
            currentSticker!!
        }
    }


    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {
        // Only acts while a sticker (handlingSticker) is selected; otherwise the gesture is ignored.
        if (stickerView.handlingSticker != null) {
            val newDist = stickerView.calculateDistance(
                stickerView.midPoint.x,
                stickerView.midPoint.y, event.x, event.y
            )
            val newAngle = stickerView.calculateRotation(
                stickerView.midPoint.x,
                stickerView.midPoint.y, event.x, event.y
            )
            // The matrix held in moveMatrix is reused and reset from downMatrix on every move, so scale and rotation
            // are taken from the start state rather than accumulated per event.
            val newMatrix = stickerView.moveMatrix
            newMatrix.set(stickerView.downMatrix)
            val pivotX = stickerView.midPoint.x
            val pivotY = stickerView.midPoint.y
            // Scale is the current finger distance over the start distance oldDistance; e.g. 150 / 100 gives
            // 1.5 about pivot midPoint.
            val sc = newDist / stickerView.oldDistance
            newMatrix.postScale(sc, sc, pivotX, pivotY)
            // Rotation is the current angle minus the start angle oldRotation, applied about the same pivot.
            val rotate = newAngle - stickerView.oldRotation
            newMatrix.postRotate(rotate, stickerView.midPoint.x, stickerView.midPoint.y)
            stickerView.handlingSticker!!.matrix.set(
                newMatrix
            )
        }
    }

    constructor(index: Int, i: Int) : this(
        when (index) {
            1, 2, 4, 5, 8, 10, 11, 15, 16, 17, 18, 19, 20, 21, 22, 23, 25, 26, 27, 28, 29 -> index
            else -> 0
        }
    )

    companion object {
        @JvmStatic
        fun createMemberSignature(
            adapter: MultiModeAdapter,
            internalName: String,
            name: String,
            parameters: String,
            returnType: String,
        ): m0 {
            // Builds a JVM-style member descriptor, e.g. name "get", parameters "I", return "V"
            // gives "get(I)V", prefixed by internalName and a dot.
            val jvmDescriptor = "$name($parameters)$returnType"
            return m0(
                Name.identifier(name),
                "$internalName.$jvmDescriptor"
            )
        }
    }


}
