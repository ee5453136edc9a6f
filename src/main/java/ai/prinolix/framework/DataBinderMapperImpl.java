/*
 * Maps this module's four data-bound layouts to their generated binding classes and back. A view's
 * layout id is first turned into a local case number 1 to 4, then the view's tag is checked
 * against the expected "layout/<name>_0" string before a binding is built. getLayoutId does the
 * reverse, from tag string to layout id. Layouts of other modules get null or 0 here and are left
 * to the mappers returned by collectDependencies.
 */
package ai.prinolix.framework;

import ai.prinolix.background.R;
import ai.prinolix.framework.databinding.DialogueDiscardBinding;
import ai.prinolix.framework.databinding.ErrorOverlayBindingImpl;
import ai.prinolix.framework.databinding.GoProBindingImpl;
import ai.prinolix.framework.databinding.NetworkConnectionBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_DIALOGUEDISCARD = 1;

    private static final int LAYOUT_LAYOUTERROROVERLAY = 2;

    private static final int LAYOUT_LAYOUTGOPRO = 3;

    private static final int LAYOUT_LAYOUTNETWORKCONNECTION = 4;

    /**
     * Maps each R.layout id to the case number used by getDataBinder's switch; SparseIntArray.get
     * yields 0 for any id not put here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_discard, LAYOUT_DIALOGUEDISCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_overlay, LAYOUT_LAYOUTERROROVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_go_pro, LAYOUT_LAYOUTGOPRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_network_connection, LAYOUT_LAYOUTNETWORKCONNECTION);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The dependent mappers cover layouts of the analytics module and of the library's base
        // adapters, which this mapper does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout is not one of these four, so the method skips to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // Views inflated from these layouts carry a tag such as layout/dialogue_discard_0;
                // a view without one cannot be matched to a layout version.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGUEDISCARD: {
                    // The tag must equal the key InnerLayoutIdLookup maps to the same layout, e.g.
                    // layout/dialogue_discard_0 for R.layout.dialogue_discard; any other tag
                    // throws rather than binding an unexpected view tree.
                    if("layout/dialogue_discard_0".equals(tag)) {
                        return new DialogueDiscardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialogue_discard is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTERROROVERLAY: {
                    if("layout/layout_error_overlay_0".equals(tag)) {
                        return new ErrorOverlayBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error_overlay is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTGOPRO: {
                    if("layout/layout_go_pro_0".equals(tag)) {
                        return new GoProBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_go_pro is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNETWORKCONNECTION: {
                    if("layout/layout_network_connection_0".equals(tag)) {
                        return new NetworkConnectionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_network_connection is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array yields null before any lookup.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // None of the four layouts has a multi-root binding, so even a known layout with a valid
        // tag ends at return null; only a missing tag throws.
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
        // Reverse of the tag check in getDataBinder: a null or unknown tag gives 0, a known one
        // its R.layout id.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // These layouts bind no variables, so only the "_all" id is known.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Kept in a nested class so the map is built only when the class is first initialized, on the
     * first getLayoutId call with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/dialogue_discard_0", R.layout.dialogue_discard);
            sKeys.put("layout/layout_error_overlay_0", R.layout.layout_error_overlay);
            sKeys.put("layout/layout_go_pro_0", R.layout.layout_go_pro);
            sKeys.put("layout/layout_network_connection_0", R.layout.layout_network_connection);
        }
    }
}
