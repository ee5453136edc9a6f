/*
 * Injects the analytics tracker and ad manager into FitFinalFragment when it attaches, using a
 * Hilt component tied to this fragment. getContext and the layout inflater both hand out context
 * wrappers built with this fragment, so lookups made from them reach that component. onAttach
 * creates the wrapper, then injectFields pulls the component from generatedComponent and assigns
 * the fields, guarded so it happens once. The component manager is built lazily under
 * componentLock; the wrapper and flags are plain fields.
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
 * @see AnalyticsAdsEntryPoint
 */
public abstract class HiltFragmentBaseWithAnalytics extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set the first time ensureComponentManager runs and kept afterwards; getContext returns this
     * rather than the raw host context.
     */
    public ContextWrapper componentManager;

    // Created lazily by generatedComponent().
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() returns the wrapper even while the fragment has no host context.
    public boolean contextReady;

    public HiltFragmentBaseWithAnalytics() {
        super();
    }

    public HiltFragmentBaseWithAnalytics(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Guards the creation of generatedComponentManager.
    public final Object componentLock = new Object();

    /**
     * Returns the generated component used to inject this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // The volatile field allows the unlocked fast path; the repeated null check under the lock
        // prevents a second manager being created.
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
        // Null is returned only when there is no host context and contextReady is false, for
        // example before the first attach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper of the inflater's context and this fragment, so views
        // inflated here reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, against the host context present when the wrapper is first created.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // An instance that is reattached must keep the activity its wrapper was built from; a
        // different activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // injectFields needs the component, so the wrapper is ensured first; repeated attaches
        // skip injection through the injected flag.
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

            AnalyticsAdsEntryPoint analyticsAdsEntryPoint;
            analyticsAdsEntryPoint = (AnalyticsAdsEntryPoint) generatedComponent();

            // The cast restricts this base to FitFinalFragment; any other subclass throws
            // ClassCastException here.
            FitFinalFragment fitFinalFragment = (FitFinalFragment) this;
            // Both values are fetched from providers on the singleton holder reached through the
            // component.
            AppSingletonHolder singletonHolder = ((StickerComponentImpl) analyticsAdsEntryPoint).singletonHolder;
            fitFinalFragment.googleAnalytics = (ai.prinolix.analytics.AnalyticsTracker) singletonHolder.analyticsProvider.get();
            fitFinalFragment.adsManager = (ai.prinolix.ads.AdManager) singletonHolder.adsProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation for this fragment through Hilt's factory, falling back on the
        // default one it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
