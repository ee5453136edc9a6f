package ai.prinolix.gallery.presentation.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c2;

import com.google.firebase.crashlytics.internal.model.m1;

import ai.prinolix.analytics.AnalyticsTracker;

// Hilt base class that wraps the fragment context and injects GalleryFragment.
public abstract class BaseGalleryFragment extends Fragment implements dagger.hilt.internal.b {

    /**
     * Created lazily by ensureContextWrapper(). getContext() returns this wrapper, not the raw
     * host context.
     */
    public dagger.hilt.android.internal.managers.j contextWrapper;

    public boolean contextInjected;

    /**
     * Volatile so that the unsynchronized first null check in generatedComponent() sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.h componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment(), because both onAttach overloads can run for the same attach.
     */
    public boolean injected = false;

    public BaseGalleryFragment() {
    }

    public BaseGalleryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Only the first caller pays for the lock, and the manager is
        // built exactly once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.h(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, when there is no host context and none was recorded as
        // injected. Otherwise it always returns the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final c2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected view models can be created.
        return m1.G(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once. Later attaches reuse it, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new dagger.hilt.android.internal.managers.j(context, this);
            contextInjected = com.bumptech.glide.d.k0(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    public final void injectFragment() {
        // The flag is set before the field is assigned, so injection runs once even if a second
        // onAttach follows.
        if (!injected) {
            injected = true;
            GalleryEntryPoint entryPoint = (GalleryEntryPoint) generatedComponent();
            ((GalleryFragment) this).analyticsTracker = (AnalyticsTracker) ((com.StickerComponentImpl) entryPoint).appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment, so views can also reach the
        // fragment's component.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j wrapperContext = this.contextWrapper;
        // Passes if the fragment has never attached or is reattaching to the same activity. A
        // different activity fails with the message given.
        com.google.firebase.tracing.a.y(wrapperContext == null || dagger.hilt.android.internal.managers.h.b(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must come after the check, because the check reads the wrapper from any earlier attach.
        ensureContextWrapper();
        injectFragment();
    }
}
