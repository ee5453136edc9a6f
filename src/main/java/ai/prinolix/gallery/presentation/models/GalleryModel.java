/*
 * Declares an empty final class that carries no fields or methods.
 */
package ai.prinolix.gallery.presentation.models;

public final class GalleryModel {
}
