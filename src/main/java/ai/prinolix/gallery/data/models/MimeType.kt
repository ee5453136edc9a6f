package ai.prinolix.gallery.data.models

/**
 * The kind of media the gallery lists, matched against the MediaStore MIME type prefix.
 */
enum class MimeType {
    /**
     * A type such as image/png matches IMAGE by its prefix.
     */
    IMAGE,
    VIDEO
}
