package ai.prinolix.background.ui.segmentation

/**
 * Receives a mask's texture id and its dimensions (as [SegmentationCallback] id 1 does).
 */
typealias SegmentationMaskReceiver = kotlin.jvm.functions.Function2<Any?, Any?, Any>
