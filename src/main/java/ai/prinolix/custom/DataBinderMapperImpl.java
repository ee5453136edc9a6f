/*
 * Maps this module's layout resources to their generated data-binding classes. The static
 * layoutIds table turns an R.layout id into a local index from 1 to 16. getDataBinder(View) looks
 * up that index, checks that the root view's tag reads exactly "layout/<name>_0", and builds the
 * matching binding, throwing if the tag is missing or different. getLayoutId works in the opposite
 * direction, reading the layout id from a tag through reflection on R.layout. collectDependencies
 * lists three other mappers so the data-binding runtime can reach their layouts too. Ids that are
 * not in the table give null or 0.
 */
package ai.prinolix.custom;

import ai.prinolix.adapter.viewholder.AnalyticsLogger;
import ai.prinolix.background.R;
import ai.prinolix.custom.databinding.FragmentCategoryBindingImpl;
import ai.prinolix.custom.databinding.FragmentCustomGalleryBinding;
import ai.prinolix.custom.databinding.FragmentMainBinding;
import ai.prinolix.custom.databinding.FragmentPreviewBinding;
import ai.prinolix.custom.databinding.GsearchItemsBinding;
import ai.prinolix.custom.databinding.ItemCategoryBindingImpl;
import ai.prinolix.custom.databinding.ItemCategoryInGalleryBinding;
import ai.prinolix.custom.databinding.ItemCurveEndBinding;
import ai.prinolix.custom.databinding.ItemCurveStartBinding;
import ai.prinolix.custom.databinding.ItemGalleryAlbumBinding;
import ai.prinolix.custom.databinding.ItemGalleryBinding;
import ai.prinolix.custom.databinding.ItemGalleryExtendedMediaBinding;
import ai.prinolix.custom.databinding.ItemGalleryMediaBinding;
import ai.prinolix.custom.databinding.ItemLoadingStateBinding;
import ai.prinolix.custom.databinding.ItemRecentBinding;
import ai.prinolix.custom.databinding.UserGalleryFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key. Local indexes therefore start at 1, and 0
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 16 matches the sixteen entries. Adding a layout needs a new put here, a new
        // case in getDataBinder, and the layout's R field, so that getLayoutId can find it.
        layoutIds = new SparseIntArray(16);
        layoutIds.put(R.layout.fragment_category, 1);
        layoutIds.put(R.layout.fragment_custom_gallery, 2);
        layoutIds.put(R.layout.fragment_main, 3);
        layoutIds.put(R.layout.fragment_preview, 4);
        layoutIds.put(R.layout.gsearch_items, 5);
        layoutIds.put(R.layout.item_category, 6);
        layoutIds.put(R.layout.item_category_in_gallery, 7);
        layoutIds.put(R.layout.item_curve_end, 8);
        layoutIds.put(R.layout.item_curve_start, 9);
        layoutIds.put(R.layout.item_gallery, 10);
        layoutIds.put(R.layout.item_gallery_album, 11);
        layoutIds.put(R.layout.item_gallery_extended_media, 12);
        layoutIds.put(R.layout.item_gallery_media, 13);
        layoutIds.put(R.layout.item_loading_state, 14);
        layoutIds.put(R.layout.item_recent, 15);
        layoutIds.put(R.layout.user_gallery_fragment, 16);
    }

    @Override
    public final List collectDependencies() {
        // Lists one mapper each from ai.prinolix.ads, ai.prinolix.custom.data and the library's
        // baseAdapters. The custom.data mapper names baseAdapters again as its own dependency.
        ArrayList localizedClasses = new ArrayList(3);
        localizedClasses.add(new ai.prinolix.ads.DataBinderMapperImpl());
        localizedClasses.add(new ai.prinolix.custom.data.DataBinderMapperImpl());
        localizedClasses.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return localizedClasses;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_recent maps to 15 and reaches case 15. An id outside the table
        // gets 0, skips the switch, and ends at return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view inflated from a data-binding layout carries a root tag. A null tag means the
            // view did not come from such a layout, so a known layout id with no tag is treated as
            // an error.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must match the string exactly. Any other value raises
                    // IllegalArgumentException, whose message is the fixed prefix passed with the
                    // received tag to AnalyticsLogger.buildMessage.
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for fragment_category is invalid. Received: ", tag));
                case 2:
                    if ("layout/fragment_custom_gallery_0".equals(tag)) {
                        return new FragmentCustomGalleryBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for fragment_custom_gallery is invalid. Received: ", tag));
                case 3:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for fragment_main is invalid. Received: ", tag));
                case 4:
                    if ("layout/fragment_preview_0".equals(tag)) {
                        return new FragmentPreviewBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for fragment_preview is invalid. Received: ", tag));
                case 5:
                    if ("layout/gsearch_items_0".equals(tag)) {
                        return new GsearchItemsBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for gsearch_items is invalid. Received: ", tag));
                case 6:
                    if ("layout/item_category_0".equals(tag)) {
                        return new ItemCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_category is invalid. Received: ", tag));
                case 7:
                    if ("layout/item_category_in_gallery_0".equals(tag)) {
                        return new ItemCategoryInGalleryBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_category_in_gallery is invalid. Received: ", tag));
                case 8:
                    if ("layout/item_curve_end_0".equals(tag)) {
                        // This binding is assembled inline. The root view itself is passed as the
                        // ShapeableImageView, so a root of any other view class fails here with
                        // ClassCastException.
                        ItemCurveEndBinding curveEndBinding = new ItemCurveEndBinding(null, view, (ShapeableImageView) view);
                        // Mark everything dirty so the first bind runs
                        curveEndBinding.mDirtyFlags = -1L;
                        // The tag is cleared before the binding is stored under the dataBinding
                        // id. invalidateAll comes last, so the rebind it requests finds a binding
                        // that is fully set up and attached to its view.
                        curveEndBinding.thumbnail.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, curveEndBinding);
                        curveEndBinding.invalidateAll();
                        return curveEndBinding;
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_curve_end is invalid. Received: ", tag));
                case 9:
                    if ("layout/item_curve_start_0".equals(tag)) {
                        // Cases 8, 9 and 15 build their bindings with the same steps. A change to
                        // one usually belongs in all three.
                        ItemCurveStartBinding curveStartBinding = new ItemCurveStartBinding(null, view, (ShapeableImageView) view);
                        curveStartBinding.mDirtyFlags = -1L;
                        curveStartBinding.thumbnail.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, curveStartBinding);
                        curveStartBinding.invalidateAll();
                        return curveStartBinding;
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_curve_start is invalid. Received: ", tag));
                case 10:
                    if ("layout/item_gallery_0".equals(tag)) {
                        return new ItemGalleryBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_gallery is invalid. Received: ", tag));
                case 11:
                    if ("layout/item_gallery_album_0".equals(tag)) {
                        return new ItemGalleryAlbumBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_gallery_album is invalid. Received: ", tag));
                case 12:
                    if ("layout/item_gallery_extended_media_0".equals(tag)) {
                        return new ItemGalleryExtendedMediaBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_gallery_extended_media is invalid. Received: ", tag));
                case 13:
                    if ("layout/item_gallery_media_0".equals(tag)) {
                        return new ItemGalleryMediaBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_gallery_media is invalid. Received: ", tag));
                case 14:
                    if ("layout/item_loading_state_0".equals(tag)) {
                        return new ItemLoadingStateBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_loading_state is invalid. Received: ", tag));
                case 15:
                    if ("layout/item_recent_0".equals(tag)) {
                        // Same steps as case 8, except that item_recent's image field is named
                        // thumbImage rather than thumbnail.
                        ItemRecentBinding recentBinding = new ItemRecentBinding(null, view, (ShapeableImageView) view);
                        recentBinding.mDirtyFlags = -1L;
                        recentBinding.thumbImage.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, recentBinding);
                        recentBinding.invalidateAll();
                        return recentBinding;
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for item_recent is invalid. Received: ", tag));
                case 16:
                    if ("layout/user_gallery_fragment_0".equals(tag)) {
                        return new UserGalleryFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(AnalyticsLogger.buildMessage("The tag for user_gallery_fragment is invalid. Received: ", tag));
            }
        }
        return null;
    }

    /**
     * The layout a root tag names ("layout/<name>_0"), or 0 for a tag of no layout in this module.
     */
    @Override
    public final int getLayoutId(String tag) {
        // 7 is the length of "layout/". Trace: "layout/item_recent_0" gives "item_recent", whose
        // R.layout value is in the table (index 15) and is returned. "layout/_0" gives "", so
        // getField throws and the result is 0. A name present in R.layout but missing from
        // layoutIds also gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** This module's bindings declare no variable names of their own. */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Never returns a binding. An empty array gives null. A layout outside the table, or a first
     * view that already has a tag, also gives null. The only other path throws, when a known
     * layout's first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
