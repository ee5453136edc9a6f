package ai.prinolix.background.utilities

/** Values shared by the background strip's screens. */
object Constants {
    /** Id of the "Customs" category (the user's saved images): re-tapping its image applies it again. */
    const val categoryId: Long = BitmapUtils.CUSTOMS_CATEGORY_ID
}
