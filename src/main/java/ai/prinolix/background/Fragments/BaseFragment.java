/*
 * Base for Hilt fragments that builds the fragment's dependency component lazily and runs
 * injection once, on first attach. Attaching creates a context wrapper tied to the component and
 * then injects. getContext and the layout inflater both hand out the wrapper, so views and lookups
 * resolve through the fragment's component. Injection casts this to AllFragment and sets its
 * analytics tracker, so a subclass of any other type fails with ClassCastException on its first
 * attach.
 */
package ai.prinolix.background.Fragments;

import ai.prinolix.ads.AdManager;
import ai.prinolix.analytics.AnalyticsTracker;
import ai.prinolix.background.ui.utils.config.RemoteConfigLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Marked volatile so the unlocked first check in generatedComponent never sees a manager that
     * is only half built.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set from a Hilt flag. When true, getContext keeps returning the wrapper even after the host
     * context is gone.
     */
    public boolean contextAttached;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper means views this fragment inflates get the
        // fragment-scoped context, not the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity throws IllegalStateException, since the kept wrapper still points at the old
        // one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Before attach the fragment has no context, so this returns null unless the flag set
        // contextAttached.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested by this fragment are built through
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built only once. A fragment reattached later keeps its first wrapper, which is what the
        // activity check in onAttach(Activity) relies on.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Both onAttach overloads call this, and the flag is set before any work, so the
            // fields are assigned at most once per instance.
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            AllFragment fragment = (AllFragment) this;
            // Casting the entry point to StickerComponentImpl reaches the singleton providers. Of
            // the three values fetched, only analytics is stored on the fragment.
            com.AppSingletonHolder singletonComponent = ((com.StickerComponentImpl) entryPoint).singletonComponent;
            RemoteConfigLoader uiConfigManager = (RemoteConfigLoader) singletonComponent.uiConfigManagerProvider.get();
            AdManager adManager = (AdManager) singletonComponent.googleManagerProvider.get();
            fragment.analytics = (AnalyticsTracker) singletonComponent.analyticsProvider.get();
        }
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
