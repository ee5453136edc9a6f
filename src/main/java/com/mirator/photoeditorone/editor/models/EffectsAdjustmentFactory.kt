package com.mirator.photoeditorone.editor.models

/**
 * Each call builds a fresh effects array, so changes to one instance's items are not seen by
 * another.
 */
class EffectsAdjustmentFactory {

    /**
     * An array of all the effects for adjust panel.
     */
    val effects: Array<Effect> = arrayOf(
        // brightness
        Effect("Brightness", 0),

        // Contrast
        Effect("Contrast", 1),

        // Highlight
        Effect("Highlights", 2),

        // Shadows
        Effect("Shadows", 3, floatArrayOf(1.0f, 0.5f, 0.0f)),

        // Glow
        Effect("Glow", 4, 0),

        // Saturation
        Effect("Saturation", 5, floatArrayOf(0.0f, 1.0f, 2.0f)),

        // Temperature
        Effect("Temperature", 7, floatArrayOf(4000.0f, 5000.0f, 7000.0f)),

        // Tint
        Effect("Tint", 6, floatArrayOf(-200.0f, 0.0f, 200.0f))
    )
}
