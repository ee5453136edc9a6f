package ai.prinolix.photoeditor.glengine.input

/**
 * Kind of value a uniform holds.
 */
enum class UniformType {
    /**
     * A 4x4 matrix uniform; no other kind is declared here.
     */
    MAT_4_BY_4
}
