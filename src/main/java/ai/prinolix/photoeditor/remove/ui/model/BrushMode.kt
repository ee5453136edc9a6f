package ai.prinolix.photoeditor.remove.ui.model

/**
 * The remover's tool choice: SELECTED is the draw brush, NOT_SELECTED and DESELECTED the eraser.
 * The declaration order is read through ordinal by the tool state (0 checks erase, 1 draw).
 */
enum class BrushMode {
    /**
     * Ordinal 0; reordering these changes which tool the state checks.
     */
    NOT_SELECTED,
    SELECTED,
    DESELECTED
}
