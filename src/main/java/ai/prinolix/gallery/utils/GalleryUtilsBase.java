package ai.prinolix.gallery.utils;

public abstract class GalleryUtilsBase {
}
