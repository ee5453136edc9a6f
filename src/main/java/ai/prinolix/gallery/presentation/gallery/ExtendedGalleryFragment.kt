package ai.prinolix.gallery.presentation.gallery

/**
 * The gallery screen with demo images and camera capture: the one GalleryFragment, under the name
 * its camera result callback uses.
 */
typealias ExtendedGalleryFragment = GalleryFragment
