package ai.prinolix.gallery.presentation.fragments

/**
 * The device gallery screen, under the package its host activity names.
 */
typealias GalleryFragment = ai.prinolix.gallery.presentation.gallery.GalleryFragment
