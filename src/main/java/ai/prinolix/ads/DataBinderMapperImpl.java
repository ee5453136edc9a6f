/*
 * Resolves data-binding objects for twelve native-ad layouts. layoutIds maps each layout resource
 * id to a case number from 1 to 12. getDataBinder looks that number up, checks that the root
 * view's tag reads "layout/<name>_0" for the case, and builds the matching binding. getLayoutId
 * runs the other way, from such a tag to the resource id, through LAYOUT_NAMES. The case numbers
 * are shared by the static block, the switch and LAYOUT_NAMES (at the number minus one), so the
 * three must change together; collectDependencies adds the mappers of other modules so that their
 * layouts resolve too.
 */
package ai.prinolix.ads;

import ai.prinolix.adapter.viewholder.AnalyticsLogger;
import ai.prinolix.ads.databinding.NativeAdCardBinding;
import ai.prinolix.ads.databinding.NativeAdCardTagBinding;
import ai.prinolix.ads.databinding.NativeAdContainerBinding;
import ai.prinolix.ads.databinding.NativeAdFullBinding;
import ai.prinolix.ads.databinding.NativeAdLayoutBaseBinding;
import ai.prinolix.ads.databinding.NativeAdLayoutBinding;
import ai.prinolix.ads.databinding.NativeAdMediaCardBinding;
import ai.prinolix.ads.databinding.NativeAdOverlayBinding;
import ai.prinolix.ads.databinding.NativeAdSimpleBinding;
import ai.prinolix.ads.databinding.NativeAdSmallBinding;
import ai.prinolix.ads.databinding.NativeAdTagBinding;
import ai.prinolix.ads.databinding.NativeAdTextBinding;
import ai.prinolix.ads.databinding.NativeAdWithMediaBinding;
import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here
     * and real case numbers start at 1; the 12 is only the initial capacity.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Each value is both the switch case and, minus one, the LAYOUT_NAMES index:
        // small_native_ad is 12 here, case 12 below and LAYOUT_NAMES[11].
        layoutIds.put(R.layout.drawer_layout_ad, 1);
        layoutIds.put(R.layout.gallery_bottom_native_ad, 2);
        layoutIds.put(R.layout.layout_admob_native_max, 3);
        layoutIds.put(R.layout.layout_drawer_native_ad, 4);
        layoutIds.put(R.layout.layout_language_native_ad, 5);
        layoutIds.put(R.layout.medium_native_ad_layout, 6);
        layoutIds.put(R.layout.native_ad_dialog_layout, 7);
        layoutIds.put(R.layout.native_ad_for_home_layout, 8);
        layoutIds.put(R.layout.native_ad_layout, 9);
        layoutIds.put(R.layout.native_ad_layout_for_processing_dialog, 10);
        layoutIds.put(R.layout.native_ad_layout_for_save_dialog, 11);
        layoutIds.put(R.layout.small_native_ad, 12);
    }

    /**
     * Returns three mappers, those of the analytics and framework packages and of the data-binding
     * base adapters library, so layouts declared there resolve through them while this mapper
     * returns null for them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        result.add(new ai.prinolix.framework.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for a layout id not in layoutIds and throws RuntimeException for an untagged
     * view. It throws IllegalArgumentException when the tag does not match the layout of the id,
     * and otherwise returns a new binding for the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an unknown id this is 0, which skips to the final return null.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            // The tag is compared with String.equals, so a tag that is not a String never matches
            // and ends in the IllegalArgumentException of its case.
            Object tag = view.getTag();
            if (tag != null) {
                switch (id) {
                    case 1:
                        if ("layout/drawer_layout_ad_0".equals(tag)) {
                            Object viewsWithIds = NativeAdWithMediaBinding.sViewsWithIds;
                            // mapViews fills 6 slots using sViewsWithIds. Each slot is then cast
                            // to the view class the layout must hold there, so a layout that puts
                            // another view type in a slot fails here with ClassCastException. Slot
                            // 0 is the NativeAdView given to the binding.
                            Object[] bindings = NativeAdLayoutBaseBinding.mapViews(view, 6, NativeAdWithMediaBinding.sViewsWithIds);
                            ShapeableImageView iconView = (ShapeableImageView) bindings[3];
                            CardView cardView = (CardView) bindings[5];
                            MediaView mediaView = (MediaView) bindings[1];
                            NativeAdView adView = (NativeAdView) bindings[0];
                            TextView headlineView = (TextView) bindings[2];
                            TextView bodyView = (TextView) bindings[4];
                            NativeAdWithMediaBinding binding = new NativeAdWithMediaBinding(null, view, adView);
                            // -1L sets all 64 bits of the flag word, so no flag starts cleared
                            // before invalidateAll runs.
                            binding.mDirtyFlags = -1L;
                            // The tag on the binding's ad view is cleared only after the layout
                            // tag has been matched above.
                            binding.nativeAdView.setTag(null);
                            binding.bindRoot(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        // The message ends with the received tag's toString, e.g. "... Received:
                        // layout/other_0".
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for drawer_layout_ad is invalid. Received: ", tag));
                    case 2:
                        if ("layout/gallery_bottom_native_ad_0".equals(tag)) {
                            Object viewsWithIds = NativeAdCardBinding.sViewsWithIds;
                            Object[] bindings = NativeAdLayoutBaseBinding.mapViews(view, 6, NativeAdCardBinding.sViewsWithIds);
                            ImageView iconView = (ImageView) bindings[2];
                            TextView bodyView = (TextView) bindings[4];
                            MaterialButton callToActionButton = (MaterialButton) bindings[5];
                            CardView cardView = (CardView) bindings[1];
                            NativeAdView adView = (NativeAdView) bindings[0];
                            TextView headlineView = (TextView) bindings[3];
                            NativeAdCardBinding binding = new NativeAdCardBinding(null, view, adView, 0);
                            binding.mDirtyFlags = -1L;
                            binding.nativeAdView.setTag(null);
                            binding.bindRoot(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for gallery_bottom_native_ad is invalid. Received: ", tag));
                    case 3:
                        if ("layout/layout_admob_native_max_0".equals(tag)) {
                            Object viewsWithIds = NativeAdOverlayBinding.sViewsWithIds;
                            // This layout maps 12 slots: nine of them go to the constructor, from
                            // the button at slot 10 to the headline at slot 3, and slots 6, 7 and
                            // 11 are only cast.
                            Object[] bindings = NativeAdLayoutBaseBinding.mapViews(view, 12, NativeAdOverlayBinding.sViewsWithIds);
                            MaterialButton callToActionButton = (MaterialButton) bindings[10];
                            TextView bodyView = (TextView) bindings[9];
                            ImageView iconView = (ImageView) bindings[8];
                            FrameLayout frameLayout = (FrameLayout) bindings[5];
                            CardView secondCard = (CardView) bindings[7];
                            CardView firstCard = (CardView) bindings[6];
                            CardView mediaCard = (CardView) bindings[2];
                            ImageView imageView = (ImageView) bindings[4];
                            MediaView mediaView = (MediaView) bindings[1];
                            NativeAdView adView = (NativeAdView) bindings[0];
                            TextView advertiserView = (TextView) bindings[11];
                            TextView headlineView = (TextView) bindings[3];
                            NativeAdOverlayBinding binding = new NativeAdOverlayBinding(null, view, callToActionButton, bodyView, iconView,
                                    frameLayout, mediaCard, imageView, mediaView, adView, headlineView);
                            binding.mDirtyFlags = -1L;
                            binding.nativeAdView.setTag(null);
                            binding.bindRoot(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for layout_admob_native_max is invalid. Received: ", tag));
                    case 4:
                        if ("layout/layout_drawer_native_ad_0".equals(tag)) {
                            Object viewsWithIds = NativeAdMediaCardBinding.sViewsWithIds;
                            // Seven slots here, with the media view at slot 4 and the body text at
                            // slot 6, unlike the six-slot layouts.
                            Object[] bindings = NativeAdLayoutBaseBinding.mapViews(view, 7, NativeAdMediaCardBinding.sViewsWithIds);
                            ImageView iconView = (ImageView) bindings[2];
                            MaterialButton callToActionButton = (MaterialButton) bindings[5];
                            CardView cardView = (CardView) bindings[1];
                            TextView bodyView = (TextView) bindings[6];
                            MediaView mediaView = (MediaView) bindings[4];
                            NativeAdView adView = (NativeAdView) bindings[0];
                            TextView headlineView = (TextView) bindings[3];
                            NativeAdMediaCardBinding binding = new NativeAdMediaCardBinding(null, view, adView);
                            binding.mDirtyFlags = -1L;
                            binding.nativeAdView.setTag(null);
                            binding.bindRoot(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for layout_drawer_native_ad is invalid. Received: ", tag));
                    case 5:
                        if ("layout/layout_language_native_ad_0".equals(tag)) {
                            Object viewsWithIds = NativeAdTagBinding.sViewsWithIds;
                            Object[] bindings = NativeAdLayoutBaseBinding.mapViews(view, 6, NativeAdTagBinding.sViewsWithIds);
                            ImageView iconView = (ImageView) bindings[2];
                            TextView bodyView = (TextView) bindings[4];
                            // This layout must hold an AppCompatButton at slot 5 where
                            // gallery_bottom_native_ad holds a MaterialButton, so the cast has to
                            // follow the layout.
                            AppCompatButton callToActionButton = (AppCompatButton) bindings[5];
                            CardView cardView = (CardView) bindings[1];
                            NativeAdView adView = (NativeAdView) bindings[0];
                            TextView headlineView = (TextView) bindings[3];
                            NativeAdTagBinding binding = new NativeAdTagBinding(null, view, adView);
                            binding.mDirtyFlags = -1L;
                            binding.nativeAdView.setTag(null);
                            binding.bindRoot(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for layout_language_native_ad is invalid. Received: ", tag));
                    case 6:
                        if ("layout/medium_native_ad_layout_0".equals(tag)) {
                            // Cases 6 to 11 build the binding from the view alone; none of the
                            // mapping, flag setting, tag clearing or invalidation done in the
                            // other cases happens in this method.
                            return new NativeAdFullBinding(view);
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for medium_native_ad_layout is invalid. Received: ", tag));
                    case 7:
                        if ("layout/native_ad_dialog_layout_0".equals(tag)) {
                            return new NativeAdTextBinding(view);
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for native_ad_dialog_layout is invalid. Received: ", tag));
                    case 8:
                        if ("layout/native_ad_for_home_layout_0".equals(tag)) {
                            return new NativeAdSimpleBinding(view);
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for native_ad_for_home_layout is invalid. Received: ", tag));
                    case 9:
                        if ("layout/native_ad_layout_0".equals(tag)) {
                            return new NativeAdLayoutBinding(view);
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for native_ad_layout is invalid. Received: ", tag));
                    case 10:
                        if ("layout/native_ad_layout_for_processing_dialog_0".equals(tag)) {
                            return new NativeAdContainerBinding(view);
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for native_ad_layout_for_processing_dialog is invalid. Received: ", tag));
                    case 11:
                        if ("layout/native_ad_layout_for_save_dialog_0".equals(tag)) {
                            return new NativeAdSmallBinding(view);
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for native_ad_layout_for_save_dialog is invalid. Received: ", tag));
                    case 12:
                        if ("layout/small_native_ad_0".equals(tag)) {
                            Object viewsWithIds = NativeAdCardTagBinding.sViewsWithIds;
                            // Same six-slot shape and AppCompatButton as
                            // layout_language_native_ad, but built as NativeAdCardTagBinding.
                            Object[] bindings = NativeAdLayoutBaseBinding.mapViews(view, 6, NativeAdCardTagBinding.sViewsWithIds);
                            ImageView iconView = (ImageView) bindings[2];
                            TextView bodyView = (TextView) bindings[4];
                            AppCompatButton callToActionButton = (AppCompatButton) bindings[5];
                            CardView cardView = (CardView) bindings[1];
                            NativeAdView adView = (NativeAdView) bindings[0];
                            TextView headlineView = (TextView) bindings[3];
                            NativeAdCardTagBinding binding = new NativeAdCardTagBinding(null, view, adView);
                            binding.mDirtyFlags = -1L;
                            binding.nativeAdView.setTag(null);
                            binding.bindRoot(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(AnalyticsLogger.appendObject("The tag for small_native_ad is invalid. Received: ", tag));
                    // Reached only if layoutIds holds a value outside 1 to 12.
                    default:
                        return null;
                }
            } else {
                // For a layout this mapper knows, a null tag is treated as an error rather than as
                // a reason to return null.
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
    }

    /**
     * The multi-root form never builds a binding. It returns null for an empty array, for an
     * unknown id and for a tagged first view, and it throws only when the first view of a known
     * layout has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    /**
     * Example: "layout/small_native_ad_0" loses its 7-character prefix and 2-character suffix to
     * give "small_native_ad"; the loop reaches the entry with value 12, LAYOUT_NAMES[11] matches,
     * and R.layout.small_native_ad is returned. A null tag, a wrong prefix or suffix, or an
     * unknown name gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        // Linear scan over the entries; a value outside 1 to 12 would make the LAYOUT_NAMES index
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < layoutIds.size(); i++) {
            int layoutId = layoutIds.keyAt(i);
            if (name.equals(LAYOUT_NAMES[layoutIds.valueAt(i) - 1])) {
                return layoutId;
            }
        }
        return 0;
    }

    /**
     * Id 0 is the data-binding id standing for all variables, returned as "_all"; any id other
     * than 0 and 1 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The layouts bind one variable, the native ad, with id 1.
        return localId == 0 ? "_all" : localId == 1 ? "nativeAd" : null;
    }

    /** The layout names of cases 1 to 12, in case order. */
    private static final String[] LAYOUT_NAMES = {
            "drawer_layout_ad", "gallery_bottom_native_ad", "layout_admob_native_max",
            "layout_drawer_native_ad", "layout_language_native_ad", "medium_native_ad_layout",
            "native_ad_dialog_layout", "native_ad_for_home_layout", "native_ad_layout",
            "native_ad_layout_for_processing_dialog", "native_ad_layout_for_save_dialog", "small_native_ad"
    };
}
