/*
 * Declares an empty final class; it holds no state and has no methods.
 */
package ai.prinolix.gallery.presentation.gallery;

public final class GalleryHelper {
}
