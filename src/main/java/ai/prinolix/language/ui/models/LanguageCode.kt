package ai.prinolix.language.ui.models

/**
 * The languages the app offers, in list order. The list shows each name; [code] is its locale, empty
 * for the device default.
 */
enum class LanguageCode(val code: String) {
    /**
     * An empty code sets no override, so the device locale applies.
     */
    DEFAULT(""),
    ENGLISH("en"),
    PORTUGUESE("pt"),
    SPANISH("es"),
    ARABIC("ar"),
    FRENCH("fr"),
    INDONESIAN("in-rID"),
}
