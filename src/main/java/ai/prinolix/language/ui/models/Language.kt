package ai.prinolix.language.ui.models

/** A language of the picker with the locale it applies. */
enum class Language(val locale: String) {
    ENGLISH("en"),
    PORTUGUESE("pt"),
    SPANISH("es"),
    ARABIC("ar"),
    FRENCH("fr"),
    /**
     * in-rID is the Android resource qualifier form, not a plain language tag.
     */
    INDONESIAN("in-rID"),
}
