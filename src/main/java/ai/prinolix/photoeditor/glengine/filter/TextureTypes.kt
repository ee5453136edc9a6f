package ai.prinolix.photoeditor.glengine.filter

/**
 * Input slot of a filter: slot 0 is "inputImageTexture", slot n is "inputImageTexture" + (n + 1).
 */
typealias TexId = UInt

/**
 * GL texture id bound to a slot.
 */
typealias TexType = Int
