package ai.prinolix.custom.config

import ai.prinolix.background.R

/**
 * The stock source a picker screen works on. Its name is the title shown in the header and the
 * source_type the recents are kept under; iconRes is the header's logo.
 */
enum class ConfigSource(val iconRes: Int) {
    /**
     * Renaming a constant changes the stored source_type, so recents saved under the old name stop
     * matching.
     */
    Google(R.drawable.ic_custom_feature_google),
    Pixabay(R.drawable.ic_custom_feature_pixabay),
    Unsplash(R.drawable.ic_custom_feature_unsplash),
    Gallery(R.drawable.ic_custom_feature_gallery),
    /**
     * Shares the Pixabay icon.
     */
    PEXELS(R.drawable.ic_custom_feature_pixabay)
}
