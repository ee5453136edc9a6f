/*
 * Carries one Bitmap as the payload of an event object.
 */
package com.mirator.photoeditorone.editor.events

import android.graphics.Bitmap

class BitmapEvent(val mBitMap: Bitmap)
