package ai.prinolix.language.ui

/** Where the language screen sends the user next: nowhere yet, or on to Home. */
enum class Destination {
    /**
     * Only HOME leads away from the language screen.
     */
    NOWHERE,
    HOME
}
