/*
 * Gives a fragment its Hilt dependencies: the fragment's context and inflater are wrapped so
 * lookups reach this fragment's component, and attaching fills the analytics tracker and ad
 * manager of AdjustFragment. Each onAttach overload builds the context wrapper before calling
 * injectFields, which asks generatedComponent for the component and runs once per instance. Only
 * AdjustFragment can use this base, because injectFields casts this to it.
 */
package com.mirator.photoeditorone.editor.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.AppSingletonHolder;
import com.StickerComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment class with pre-injected components.
 *
 * @see AnalyticsEntryPoint
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context that getContext hands out; ensureComponentManager creates it
     * once and never replaces it.
     */
    public ContextWrapper componentManager;

    // Created lazily by generatedComponent().
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() returns the wrapper even while the fragment has no host context.
    public boolean contextReady;

    public HiltFragmentBase() {
        super();
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Guards the creation of generatedComponentManager.
    public final Object componentLock = new Object();

    /**
     * Returns the generated component used to inject this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the inner
        // check stops two threads from each building a manager.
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
        // Before any attach, super.getContext() is null and contextReady is false, so null is
        // returned and no wrapper is built around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context with this fragment, so views inflated here see the
        // component-aware context instead of the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A second attach must come from the activity the existing wrapper was built for; any
        // other activity fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // The wrapper comes first because injection asks for the component; the injected flag
        // turns later attaches into no-ops here.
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

            AnalyticsEntryPoint analyticsEntryPoint;
            analyticsEntryPoint = (AnalyticsEntryPoint) generatedComponent();

            AdjustFragment adjustFragment = (AdjustFragment) this;
            // Both objects come from providers on the singleton holder reached through the
            // component, so their lifetime is set by those providers, not this fragment.
            AppSingletonHolder singletonHolder = ((StickerComponentImpl) analyticsEntryPoint).singletonHolder;
            adjustFragment.analytics = (ai.prinolix.analytics.AnalyticsTracker) singletonHolder.analyticsProvider.get();
            adjustFragment.adsManager = (ai.prinolix.ads.AdManager) singletonHolder.adsProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default view model factory through Hilt so view models requested here can be
        // created by it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
