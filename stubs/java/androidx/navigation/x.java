// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The shrunk view model that keeps a navigation controller's back stack stores; b is its factory.
 */
public class x extends ViewModel {
    public static final ViewModelProvider.Factory b = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new x();
        }
    };
}
