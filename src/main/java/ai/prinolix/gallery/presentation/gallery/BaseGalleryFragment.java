/*
 * Supplies the dependency-injection plumbing for GalleryFragment: a lazily built
 * FragmentComponentManager, a context wrapper that stands in for the fragment's own context, and a
 * one-time injection of the analytics tracker. Either onAttach overload builds the wrapper and
 * then injects, always after super.onAttach has set the host context. getContext and
 * onGetLayoutInflater both hand out the wrapper, so callers and inflated views see the
 * component-aware context. The default ViewModel factory is also routed through Hilt, with the
 * fragment's own factory as the fallback.
 */
package ai.prinolix.gallery.presentation.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ai.prinolix.analytics.AnalyticsTracker;

// Hilt base class that wraps the fragment context and injects GalleryFragment.
public abstract class BaseGalleryFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created once by ensureContextWrapper and reused afterwards; getContext returns this instead
     * of the host context.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Read by getContext: when true, the wrapper is returned even while the fragment has no host
     * context.
     */
    public boolean contextInjected;

    /**
     * Volatile so the double-checked lazy creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment so the tracker is assigned once, even though both onAttach overloads
     * call it.
     */
    public boolean injected = false;

    public BaseGalleryFragment() {
    }

    public BaseGalleryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so concurrent first calls create exactly one
        // manager and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context, and then only if the flag set in
        // ensureContextWrapper is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, together with the wrapper, so a later change of host context
            // does not update it.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both steps run after super.onAttach, so the wrapper wraps the context just attached.
        ensureContextWrapper();
        injectFragment();
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The cast to GalleryFragment below means only a GalleryFragment instance can be
            // injected; any other subclass fails with ClassCastException.
            GalleryEntryPoint entryPoint = (GalleryEntryPoint) generatedComponent();
            ((GalleryFragment) this).analyticsTracker = (AnalyticsTracker) ((com.StickerComponentImpl) entryPoint).appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper gives every view this inflater creates the component-aware
        // context rather than the bare activity.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapperContext = this.contextWrapper;
        // Rejects a second attach to a different activity; a null wrapper means this is the first
        // attach, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(wrapperContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
