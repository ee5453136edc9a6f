/*
 * Holds an effect's name, id, mutable seek bar progress (default 50) and a range defaulting to 0,
 * 0.5, 1.
 */
package com.mirator.photoeditorone.editor.models

class Effect @JvmOverloads constructor(
    val name: String?,
    val effectID: Int,
    var seekBarProgress: Int = 50,
    val range: FloatArray? = floatArrayOf(0.0f, 0.5f, 1.0f)
) {
    /**
     * Lets callers pass a range without a progress value, which then stays 50.
     */
    constructor(name: String?, effectID: Int, range: FloatArray?) : this(name, effectID, 50, range)
}
