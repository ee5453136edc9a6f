package ai.prinolix.gallery.factories

/**
 * The gallery's UI settings, under the name the gallery's callers use.
 */
typealias GalleryProperties = GalleryUISettings
