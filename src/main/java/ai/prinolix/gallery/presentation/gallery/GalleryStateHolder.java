/*
 * Holds one GalleryFragment reference, set in the constructor and never reassigned afterwards.
 */
package ai.prinolix.gallery.presentation.gallery;

public final class GalleryStateHolder {

    public final ai.prinolix.gallery.presentation.gallery.GalleryFragment galleryState;

    public GalleryStateHolder(ai.prinolix.gallery.presentation.gallery.GalleryFragment galleryState) {
        super();
        this.galleryState = galleryState;
    }
}
