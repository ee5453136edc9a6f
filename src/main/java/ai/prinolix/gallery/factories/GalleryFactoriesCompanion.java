package ai.prinolix.gallery.factories;

// Companion Object
public final class GalleryFactoriesCompanion {
}
