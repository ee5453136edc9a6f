package ai.prinolix.background.ui.celebrity;

import ai.prinolix.background.utilities.ThrottledLauncher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w0;

public final class CelebrityViewModel extends ViewModel {

    public Integer[] imageSizes = new Integer[]{400, 600};

    public final w0 mutableResult = new w0();

    /**
     * The same object as mutableResult, exposed under a second name.
     */
    public final w0 result = mutableResult;

    public final ThrottledLauncher debouncer = new ThrottledLauncher(100L, 0);
}
