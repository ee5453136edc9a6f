/*
 * Gives the bottom sheet ShareFragment its analytics tracker through a Hilt component owned by the
 * fragment. Its context and layout inflater are replaced by wrappers tied to this fragment, so
 * lookups from either reach that component. On attach, ensureComponentManager builds the context
 * wrapper, then injectFields requests the component through generatedComponent and assigns the
 * tracker once per instance. The component manager is created lazily under componentLock; the
 * wrapper and the two flags are plain fields set while attaching.
 */
package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.StickerComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base bottom sheet dialog fragment class with pre-injected components.
 *
 * @see BottomSheetEntryPoint
 */
public abstract class HiltBaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by ensureComponentManager and returned from getContext from then on.
     */
    public ContextWrapper componentManager;

    // Created lazily by generatedComponent().
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() returns the wrapper even while the fragment has no host context.
    public boolean contextReady;

    public HiltBaseBottomSheetDialogFragment() {
        super();
    }

    public HiltBaseBottomSheetDialogFragment(int contentLayoutId) {
        super();
    }

    // Guards the creation of generatedComponentManager.
    public final Object componentLock = new Object();

    /**
     * Returns the generated component used to inject this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, and the check is
        // repeated inside it so only one manager is built.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    // Returns the context wrapper created for this fragment.
    @Override
    public final Context getContext() {
        // With no host context and contextReady false, as before the first attach, this returns
        // null instead of creating a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context with this fragment so inflated views resolve
        // dependencies through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the host context at the moment the wrapper is first built, then left
            // unchanged.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // When a wrapper already exists, the activity now attaching must be the one it was built
        // for, or the check fails.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // The wrapper is ensured before injection because injectFields asks for the component.
        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFields();
    }

    public boolean injected = false;

    public final void injectFields() {
        if (!injected) {
            injected = true;

            // The cast below limits this base to ShareFragment, and the tracker comes from a
            // provider on the singleton holder reached through the component; any other subclass
            // throws ClassCastException.
            BottomSheetEntryPoint bottomSheetEntryPoint =
                    (BottomSheetEntryPoint) generatedComponent();

            ((ShareFragment) this).googleAnalytics = (ai.prinolix.analytics.AnalyticsTracker)
                    ((StickerComponentImpl) bottomSheetEntryPoint).singletonHolder.analyticsProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default view model factory through Hilt for view models requested by this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
