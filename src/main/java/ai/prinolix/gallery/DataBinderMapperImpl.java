/*
 * Turns the gallery module's seven layout resource ids into their binding classes. The work
 * happens in two steps: INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a local id from 1 to 7,
 * then a switch checks the root view's tag before building the matching binding. getLayoutId
 * reverses that lookup from a tag string using LAYOUT_NAMES. convertBrIdToString names binding
 * variables through BR_NAMES. collectDependencies returns the mappers of the analytics and
 * framework modules and of the androidx base adapters, so that layouts this mapper does not know
 * can be handled by those mappers.
 */
package ai.prinolix.gallery;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not a gallery layout".
     */
    private static final int LAYOUT_FRAGMENTGALLERY = 1;

    private static final int LAYOUT_ITEMALBUMGALLERY = 2;

    private static final int LAYOUT_ITEMEXTENDEDMEDIAGALLERY = 3;

    private static final int LAYOUT_ITEMGALLERYDEMOMEDIA = 4;

    private static final int LAYOUT_ITEMHEADERGALLERY = 5;

    private static final int LAYOUT_ITEMMEDIA = 6;

    private static final int LAYOUT_ITEMMEDIAGALLERY = 7;

    /**
     * Keyed by R.layout id with the local ids 1 to 7 as values, and sized for those seven entries.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(7);

    /**
     * Layout names in the order of the local constants above.
     */
    private static final String[] LAYOUT_NAMES = {"fragment_gallery", "item_album_gallery",
            "item_extended_media_gallery", "item_gallery_demo_media", "item_header_gallery", "item_media",
            "item_media_gallery"};

    /**
     * The variable names the gallery bindings give to BR ids.
     */
    private static final android.util.SparseArray<String> BR_NAMES = new android.util.SparseArray<>();

    static {
        // BR id 0 is the "_all" entry. Ids 8 and 13 both name itemHandler. Any id not put here
        // makes convertBrIdToString return null.
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(2, "mediaModel");
        BR_NAMES.put(3, "onDoneListener");
        BR_NAMES.put(5, "listener");
        BR_NAMES.put(8, "itemHandler");
        BR_NAMES.put(9, "mediaItem");
        BR_NAMES.put(13, "itemHandler");
        BR_NAMES.put(16, "uiSettings");
        BR_NAMES.put(17, "viewModel");
    }

    static {
        // These seven entries are the only layouts that getDataBinder and getLayoutId recognise. A
        // new gallery layout needs an entry here, a name in LAYOUT_NAMES at the position of its
        // local id, and a switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.background.R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.background.R.layout.item_album_gallery, LAYOUT_ITEMALBUMGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.background.R.layout.item_extended_media_gallery, LAYOUT_ITEMEXTENDEDMEDIAGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.background.R.layout.item_gallery_demo_media, LAYOUT_ITEMGALLERYDEMOMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.background.R.layout.item_header_gallery, LAYOUT_ITEMHEADERGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.background.R.layout.item_media, LAYOUT_ITEMMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.background.R.layout.item_media_gallery, LAYOUT_ITEMMEDIAGALLERY);
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // An id from another module gives 0, which skips the switch and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every root view of these layouts must carry a tag, and a missing tag throws before
            // any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag for its layout, and any other tag throws
            // IllegalArgumentException showing the tag it received. Example:
            // R.layout.item_header_gallery gives local id 5, expects
            // "layout/item_header_gallery_0" and builds an ItemHeaderGalleryBinding.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTGALLERY: {
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new ai.prinolix.gallery.databinding.FragmentGalleryBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUMGALLERY: {
                    if ("layout/item_album_gallery_0".equals(tag)) {
                        return new ai.prinolix.gallery.databinding.AlbumItemBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_album_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXTENDEDMEDIAGALLERY: {
                    if ("layout/item_extended_media_gallery_0".equals(tag)) {
                        return new ai.prinolix.gallery.databinding.SelectableItemBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_extended_media_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGALLERYDEMOMEDIA: {
                    if ("layout/item_gallery_demo_media_0".equals(tag)) {
                        return new ai.prinolix.gallery.databinding.ItemGalleryDemoMediaBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_gallery_demo_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADERGALLERY: {
                    if ("layout/item_header_gallery_0".equals(tag)) {
                        return new ai.prinolix.gallery.databinding.ItemHeaderGalleryBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_header_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIA: {
                    if ("layout/item_media_0".equals(tag)) {
                        return new ai.prinolix.gallery.databinding.ItemMediaBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIAGALLERY: {
                    if ("layout/item_media_gallery_0".equals(tag)) {
                        return new ai.prinolix.gallery.databinding.ItemMediaGalleryBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_media_gallery is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // An empty array returns null before the lookup is consulted.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a gallery layout this still checks that the first view has a tag, and throws if it
        // has none. No case here builds a binding from several roots, so the method returns null
        // either way.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root tag such as "layout/fragment_gallery_0", or 0 for a tag of another
     * module.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // valueAt is ordered by the R.layout key, not by local id, so every entry is tested
        // against the tag. Example: "layout/item_media_0" matches the entry whose value is 6,
        // because LAYOUT_NAMES[5] is "item_media", and that entry's key R.layout.item_media is
        // returned.
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            // The local ids 1 to 7 index LAYOUT_NAMES from 0.
            if (("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1] + "_0").equals(tag)) {
                return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            }
        }
        return 0;
    }

    /**
     * Names of the binding variables by BR id, as the gallery bindings number them.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for any BR id that is not in BR_NAMES.
        return BR_NAMES.get(localId);
    }

    @Override
    public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Each call builds three new mapper instances. The capacity of 3 matches the number of
        // entries added.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(3);
        result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        result.add(new ai.prinolix.framework.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
