/*
 * Attaches the Google gallery fragment to Hilt's fragment component. The first attach wraps the
 * host context so that lookups through it reach the component. One FragmentComponentManager is
 * created lazily and shared by all callers, and injection is flagged as done on the first
 * onAttach. The wrapped context is returned by getContext and given to cloned layout inflaters,
 * and ViewModel creation goes through Hilt's default factory.
 */
package ai.prinolix.custom.ui.google;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

public abstract class HiltGoogleGalleryBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * When true, getContext skips its null return and goes on to the wrapper even if the
     * fragment's own context is null.
     */
    public boolean hostContextSet;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the second onAttach overload does not repeat injection.
     */
    public boolean injected = false;

    public HiltGoogleGalleryBaseFragment() {
    }

    public HiltGoogleGalleryBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field makes a fully built manager visible to other threads, and the lock
        // ensures only one is ever created.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the fix flag has not been
        // set.
        if (super.getContext() == null && !hostContextSet) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // The first non-null check fixes the wrapper for the fragment's lifetime, and
        // hostContextSet is read at the same moment.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostContextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // A mismatched component or a subclass other than GoogleGalleryFragment makes these
            // casts throw ClassCastException at attach time.
            GoogleGalleryComponent component = (GoogleGalleryComponent) this.generatedComponent();
            GoogleGalleryFragment fragment = (GoogleGalleryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Checks the existing wrapper before ensureComponentManager runs, since a different
        // activity here means the instance outlived its first host.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            GoogleGalleryComponent component = (GoogleGalleryComponent) this.generatedComponent();
            GoogleGalleryFragment fragment = (GoogleGalleryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a wrapped context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
