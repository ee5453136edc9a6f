/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package ai.prinolix.gallery.presentation.gallery.listeners;

public interface GalleryItemListener {
}
