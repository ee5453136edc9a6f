/*
 * Data-binding mapper for a module with no layouts of its own. The empty table makes both
 * getDataBinder overloads return null and getLayoutId give 0. The mapper adds only the library's
 * baseAdapters mapper as a dependency, and a name for BR id 0.
 */
package ai.prinolix.custom.data;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 0 and no entries, so every layoutIds.get below returns 0.
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        // The baseAdapters mapper is the only dependency, so lookups this module cannot answer go
        // there.
        ArrayList localizedClasses = new ArrayList(1);
        localizedClasses.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return localizedClasses;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A nonzero index would need an entry in layoutIds, and the table has none.
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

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

    @Override
    public int getLayoutId(String tag) {
        // No layout belongs to this module, so every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the "_all" id is known here; any other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
