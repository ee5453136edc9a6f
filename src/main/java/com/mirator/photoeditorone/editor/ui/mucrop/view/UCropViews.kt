package com.mirator.photoeditorone.editor.ui.mucrop.view

/** The crop tool's views are uCrop's. */
typealias UCropView = com.yalantis.ucrop.view.UCropView

/**
 * The crop image, with pinch, rotate and drag gestures.
 */
typealias GestureCropImageView = com.yalantis.ucrop.view.GestureCropImageView

typealias OverlayView = com.yalantis.ucrop.view.OverlayView
