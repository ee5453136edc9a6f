/*
 * Declares an empty interface that BaseGalleryFragment casts its component to before injection.
 */
package ai.prinolix.gallery.presentation.gallery;

public interface GalleryEntryPoint {
}
