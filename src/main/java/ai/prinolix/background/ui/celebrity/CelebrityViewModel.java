package ai.prinolix.background.ui.celebrity;

import ai.prinolix.background.utilities.ThrottledLauncher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import ai.prinolix.gsearch.utils.Event;

import android.content.Context;
import android.graphics.Bitmap;

public final class CelebrityViewModel extends ViewModel {

    public Integer[] imageSizes = new Integer[]{400, 600};

    public final MutableLiveData<Event<Object>> mutableResult = new MutableLiveData<>();

    /**
     * The same object as mutableResult, exposed under a second name.
     */
    public final MutableLiveData<Event<Object>> result = mutableResult;

    public final ThrottledLauncher debouncer = new ThrottledLauncher(100L, 0);

    /**
     * Saves the chosen web image as a custom background (SaveWebImageLauncher); repeated taps
     * within the debounce window save it once. result gets an event when it is saved.
     */
    public final void render(Context context, Bitmap bitmap) {
        SaveWebImageLauncher launcher = new SaveWebImageLauncher(this, context, bitmap);
        debouncer.launch(ViewModelKt.getViewModelScope(this), launcher::run);
    }
}
