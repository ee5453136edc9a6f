/*
 * Data binding mapper for a module that declares no bound layouts. Its layout table is empty, so
 * both getDataBinder overloads end by returning null, and getLayoutId gives 0 for every tag.
 * collectDependencies hands back the base adapters mapper, so the binding runtime can resolve
 * layouts from that library as well.
 */
package ai.prinolix.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT = 0;

  /**
   * Created with capacity zero and never filled, so get() returns its default of 0 for every
   * layout id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // A missing key yields 0, so the tag check below never runs for this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every id, because no layout id maps to a positive local number here.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // An empty array has no first view to inspect, so this returns before indexing views[0].
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no layouts, so every tag is unknown.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variables are bound here, so only the "_all" id is known.
    return localId == 0 ? "_all" : null;
  }
}
