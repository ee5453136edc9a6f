package com.mirator.photoeditorone.editor.ui.mucrop.model

/** An aspect ratio option of the crop tool (uCrop's). */
typealias AspectRatio = com.yalantis.ucrop.model.AspectRatio
