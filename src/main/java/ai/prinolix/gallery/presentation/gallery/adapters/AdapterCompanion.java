/*
 * Declares an empty final class; GalleryTypeMap reads GalleryItemType's Companion field of this
 * type.
 */
package ai.prinolix.gallery.presentation.gallery.adapters;

public final class AdapterCompanion {
}
