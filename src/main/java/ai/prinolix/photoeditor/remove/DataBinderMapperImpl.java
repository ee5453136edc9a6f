/*
 * Maps this module's three binding layouts to their generated binding classes, and maps tag
 * strings back to layouts. A layout resource id is first turned into a local constant from 1 to 3
 * through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then match the expected layout tag, or
 * construction fails. Layouts this mapper does not know yield null or 0, and collectDependencies
 * supplies the other mappers that data binding can consult for them.
 */
package ai.prinolix.photoeditor.remove;

import ai.prinolix.background.R;
import ai.prinolix.photoeditor.remove.databinding.ActivityRemoverBinding;
import ai.prinolix.photoeditor.remove.databinding.FragmentRemoverBinding;
import ai.prinolix.photoeditor.remove.databinding.RemoverControlsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYREMOVER = 1;

  private static final int LAYOUT_FRAGMENTREMOVER = 2;

  private static final int LAYOUT_LAYOUTREMOVERTASKBAR = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1
   * and the lookups test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remover, LAYOUT_ACTIVITYREMOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remover, LAYOUT_FRAGMENTREMOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remover_task_bar, LAYOUT_LAYOUTREMOVERTASKBAR);
  }

  @NonNull
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
    result.add(new ai.prinolix.framework.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.fragment_remover gives 2, and a tag of layout/fragment_remover_0 yields a
    // FragmentRemoverBinding. The same view with any other tag throws IllegalArgumentException,
    // and a view with no tag throws RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREMOVER: {
          if ("layout/activity_remover_0".equals(tag)) {
            return new ActivityRemoverBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_remover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVER: {
          if ("layout/fragment_remover_0".equals(tag)) {
            return new FragmentRemoverBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_remover is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMOVERTASKBAR: {
          if ("layout/layout_remover_task_bar_0".equals(tag)) {
            return new RemoverControlsBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_remover_task_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null at once. For a known layout only the first view's tag is
    // checked, and a null tag throws; in every other case the result is null.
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
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the tag check in getDataBinder: a known tag gives its layout resource
    // id, and a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 17 matches the number FragmentRemoverBinding passes to notifyPropertyChanged and accepts
    // in setVariable for its view model. Ids not listed give null.
    switch (localId) {
      case 0: return "_all";
      case 6: return "baseViewModel";
      case 7: return "removerViewModel";
      case 17: return "viewModel";
      default: return null;
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_remover_0", R.layout.activity_remover);
      sKeys.put("layout/fragment_remover_0", R.layout.fragment_remover);
      sKeys.put("layout/layout_remover_task_bar_0", R.layout.layout_remover_task_bar);
    }
  }
}
