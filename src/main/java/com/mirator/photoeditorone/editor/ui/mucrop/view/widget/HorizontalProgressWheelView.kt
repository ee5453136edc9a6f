package com.mirator.photoeditorone.editor.ui.mucrop.view.widget

/** The rotate and scale wheels are uCrop's. */
typealias HorizontalProgressWheelView = com.yalantis.ucrop.view.widget.HorizontalProgressWheelView
