/*
 * Gives the dialog RateDialogFragment its analytics tracker through a Hilt component owned by the
 * fragment. Both getContext and the layout inflater hand out context wrappers tied to this
 * fragment, so lookups through them reach the component. Attaching ensures the wrapper, then
 * injectFields obtains the component from generatedComponent and assigns the tracker, only on the
 * first attach. The component manager is built lazily under componentLock; the wrapper and flags
 * are ordinary fields.
 */
package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.StickerComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base dialog fragment class with pre-injected components.
 *
 * @see DialogEntryPoint
 */
public abstract class HiltBaseDialogFragment extends DialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Host context wrapped with this fragment; created once and then returned by getContext.
     */
    public ContextWrapper componentManager;

    // Created lazily by generatedComponent().
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() returns the wrapper even while the fragment has no host context.
    public boolean contextReady;

    public HiltBaseDialogFragment() {
        super();
    }

    public HiltBaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Guards the creation of generatedComponentManager.
    public final Object componentLock = new Object();

    /**
     * Returns the generated component used to inject this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Volatile read for the fast path, then a second check under the lock so concurrent first
        // calls create just one manager.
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
        // Example: queried before onAttach, with no host context and contextReady false, the
        // method returns null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of its own context and this fragment, so inflated
        // views reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Decided once from the host context the wrapper was built on.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Reattaching to an activity other than the one behind the existing wrapper fails this
        // check with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // Wrapper first, then injection, which needs the component; later attaches skip injection
        // because of the injected flag.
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

            DialogEntryPoint dialogEntryPoint;
            // The cast that follows makes RateDialogFragment the only supported subclass, and the
            // tracker is fetched from a provider on the singleton holder reached through the
            // component.
            dialogEntryPoint = (DialogEntryPoint) generatedComponent();

            ((RateDialogFragment) this).googleAnalytics = (ai.prinolix.analytics.AnalyticsTracker)
                    ((StickerComponentImpl) dialogEntryPoint).singletonHolder.analyticsProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands view model creation for this dialog to Hilt's factory, wrapping the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
