package ai.prinolix.gallery.presentation.models

/**
 * Where a demo image's file stands. Callers branch on the ordinal, so the order matters.
 */
enum class MediaStatus {
    /**
     * Reordering changes the ordinals and so every caller's branch.
     */
    DOWNLOADED,
    DOWNLOADING,
    DOWNLOADABLE
}
