/*
 * Declares an empty final class with no fields or methods.
 */
package ai.prinolix.gallery.presentation.gallery.repositories;

public final class ImageRepository {
}
