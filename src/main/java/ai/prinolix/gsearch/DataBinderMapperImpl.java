/*
 * Maps this module's four layouts to their binding classes for the data-binding framework. A
 * layout resource id is first turned into a local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against that layout's expected tag before the matching
 * BindingImpl is built. Unknown layouts yield null, which leaves them to other mappers such as the
 * one from collectDependencies. InnerLayoutIdLookup and InnerBrLookup give the reverse lookups,
 * from tag to layout id and from variable id to name.
 */
package ai.prinolix.gsearch;

import ai.prinolix.gsearch.databinding.GsearchFragmentGsearchBindingImpl;
import ai.prinolix.gsearch.databinding.GsearchItemImageBindingImpl;
import ai.prinolix.gsearch.databinding.GsearchNativeAdmobPreviousBindingImpl;
import ai.prinolix.gsearch.databinding.GsearchSheetPreviewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_GSEARCHFRAGMENTGSEARCH = 1;

  private static final int LAYOUT_GSEARCHITEMIMAGE = 2;

  private static final int LAYOUT_GSEARCHNATIVEADMOBPREVIOUS = 3;

  private static final int LAYOUT_GSEARCHSHEETPREVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gsearch_fragment_gsearch, LAYOUT_GSEARCHFRAGMENTGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gsearch_item_image, LAYOUT_GSEARCHITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gsearch_native_admob_previous, LAYOUT_GSEARCHNATIVEADMOBPREVIOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gsearch_sheet_preview, LAYOUT_GSEARCHSHEETPREVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is the only dependency, so the framework also consults it for
    // layouts and ids this mapper lacks.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.gsearch_item_image gives 2 and takes the second case, while a layout
    // from another module gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every bindable root carries a tag; a null tag means the view was not inflated from a
      // data-binding layout, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GSEARCHFRAGMENTGSEARCH: {
          // The tag must match exactly: on this layout, layout/gsearch_item_image_0 is a mismatch
          // and raises IllegalArgumentException rather than falling back.
          if ("layout/gsearch_fragment_gsearch_0".equals(tag)) {
            return new GsearchFragmentGsearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gsearch_fragment_gsearch is invalid. Received: " + tag);
        }
        case  LAYOUT_GSEARCHITEMIMAGE: {
          if ("layout/gsearch_item_image_0".equals(tag)) {
            return new GsearchItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gsearch_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_GSEARCHNATIVEADMOBPREVIOUS: {
          if ("layout/gsearch_native_admob_previous_0".equals(tag)) {
            return new GsearchNativeAdmobPreviousBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gsearch_native_admob_previous is invalid. Received: " + tag);
        }
        case  LAYOUT_GSEARCHSHEETPREVIEW: {
          if ("layout/gsearch_sheet_preview_0".equals(tag)) {
            return new GsearchSheetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gsearch_sheet_preview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the four layouts has a case for several root views, so a known layout whose first
      // view has a tag still ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, read as no layout; for example,
    // layout/gsearch_sheet_preview_0 gives R.layout.gsearch_sheet_preview.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Numbers its five names on its own scale, so these ids do not match the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "photo");
      sKeys.put(3, "settings");
      sKeys.put(4, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tags getDataBinder checks, so getLayoutId and getDataBinder agree on
     * each layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/gsearch_fragment_gsearch_0", R.layout.gsearch_fragment_gsearch);
      sKeys.put("layout/gsearch_item_image_0", R.layout.gsearch_item_image);
      sKeys.put("layout/gsearch_native_admob_previous_0", R.layout.gsearch_native_admob_previous);
      sKeys.put("layout/gsearch_sheet_preview_0", R.layout.gsearch_sheet_preview);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
