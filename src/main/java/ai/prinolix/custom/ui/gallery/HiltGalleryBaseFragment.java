/*
 * Hooks the gallery fragment into Hilt. When the fragment attaches, it wraps the host context in a
 * component-aware ContextWrapper, builds a single FragmentComponentManager on first use, and runs
 * its injection step once. getContext and onGetLayoutInflater both hand out wrapped contexts, and
 * the default ViewModel factory is routed through Hilt. Both onAttach overloads build the wrapper
 * before injecting, and getContext builds it on demand if attach has not.
 */
package ai.prinolix.custom.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

public abstract class HiltGalleryBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Taken from the FragmentGetContextFix flag when the wrapper is built; if true, getContext
     * still returns the wrapper after the host context is gone.
     */
    public boolean hostContextSet;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public HiltGalleryBaseFragment() {
    }

    public HiltGalleryBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field skips the lock once set, and the inner check
        // stops two threads each creating a manager.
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
        // Built only once, so later calls keep the wrapper from the first host context, which the
        // activity check in onAttach(Activity) compares against.
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostContextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException unless the component and this instance have the
            // expected types, so the concrete subclass must be GalleryCustomFragment.
            GalleryCustomFragmentComponent component = (GalleryCustomFragmentComponent) this.generatedComponent();
            GalleryCustomFragment fragment = (GalleryCustomFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;

        // Fails with this message when a wrapper already exists for another activity, as happens
        // if a retained fragment is attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            GalleryCustomFragmentComponent component = (GalleryCustomFragmentComponent) this.generatedComponent();
            GalleryCustomFragment fragment = (GalleryCustomFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the component-aware context instead of the bare host context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
