package com.mirator.photoeditorone.editor.ui.mucrop

/**
 * The crop tool as its ratio strip sees it: the ratio adapter keeps it and the ratio click casts it
 * back to the CropFragment.
 */
interface CropFragmentContract
