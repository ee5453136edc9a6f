/*
 * Gives each grid position its span width: the load-state footer after the gallery items gets 4
 * spans while loading or failed, and every other position gets 1.
 */
package ai.prinolix.custom.ui.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import ai.prinolix.custom.ui.adapter.LoadStateAdapter;
import ai.prinolix.custom.ui.gallery.adapter.PhotoGalleryAdapter;

public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final PhotoGalleryAdapter galleryAdapter;
    public final LoadStateAdapter imageAdapter;

    public GallerySpanSizeLookup(
            PhotoGalleryAdapter galleryAdapter,
            LoadStateAdapter imageAdapter) {
        this.galleryAdapter = galleryAdapter;
        this.imageAdapter = imageAdapter;
    }

    /**
     * With 20 gallery items, positions 0 to 19 are items and position 20 is the footer, which gets
     * 4 only when isLoadingOrErrorState accepts imageAdapter's loadState.
     */
    @Override
    public final int getSpanSize(int position) {
        // The load-state item after the gallery items spans the whole row.
        if (position == galleryAdapter.getItemCount() && LoadStateAdapter.isLoadingOrErrorState(imageAdapter.loadState)) {
            return 4;
        }
        else {
            return 1;
        }
    }
}
