package ai.prinolix.gallery.presentation.gallery.adapters;

/**
 * The view types of the gallery grid. The adapters of one ConcatAdapter share these numbers, so
 * GallerySpanSizeLookup can tell a row's kind from its view type.
 */
public enum GalleryItemType {

    /** A full-width text row: the demo images header and the album title. */
    TITLE(2),

    /** A demo image cell at the head of the grid; the same number as ClickableMediaViewHolder.VIEW_TYPE. */
    HEADER(0),

    /** A media cell of the selected album. */
    ITEM(1);

    // Companion Object
    public static final AdapterCompanion Companion = new AdapterCompanion();

    /**
     * The numbers must stay distinct between kinds; GallerySpanSizeLookup and the adapters tell
     * rows apart by them.
     */
    public final int viewType;

    GalleryItemType(int viewType) {
        this.viewType = viewType;
    }
}
