/*
 * Lets EditorFiltersFragment receive its analytics tracker, downloader and ad manager through Hilt
 * on attach. The fragment's context and layout inflater are wrapped together with the fragment, so
 * dependency lookups from views and from getContext reach its component. Attaching first creates
 * the wrapper through ensureComponentManager, then calls injectFields, which fetches the lazily
 * built component and fills the fields once per instance. The component manager is guarded by
 * componentLock, while the wrapper and both flags are ordinary fields set on the attaching thread.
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
 * @see AdsEntryPoint
 */
public abstract class HiltFragmentBaseWithAds extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created at most once by ensureComponentManager and then returned by getContext for the life
     * of the instance.
     */
    public ContextWrapper componentManager;

    // Created lazily by generatedComponent().
    public volatile FragmentComponentManager generatedComponentManager;

    // When set, getContext() returns the wrapper even while the fragment has no host context.
    public boolean contextReady;

    public HiltFragmentBaseWithAds() {
        super();
    }

    public HiltFragmentBaseWithAds(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Guards the creation of generatedComponentManager.
    public final Object componentLock = new Object();

    /**
     * Returns the generated component used to inject this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Only the first caller, or racing callers inside the lock, see null; the second check
        // keeps a single manager per fragment.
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
        // Example: called before onAttach with contextReady still false, super.getContext() is
        // null, so the result is null rather than a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper from the inflater's context, so inflated views resolve
        // dependencies through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same host context the wrapper was just built on, and never
            // revisited afterwards.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Reattaching to a different activity than the one behind the stored wrapper fails here
        // with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // Ordering matters: the wrapper exists before injectFields asks for the component.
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

            AdsEntryPoint adsEntryPoint;
            adsEntryPoint = (AdsEntryPoint) generatedComponent();

            // This cast means EditorFiltersFragment is the only subclass this base supports; any
            // other subclass throws ClassCastException here.
            EditorFiltersFragment editorFiltersFragment = (EditorFiltersFragment) this;
            StickerComponentImpl component = (StickerComponentImpl) adsEntryPoint;
            AppSingletonHolder singletonHolder = component.singletonHolder;
            editorFiltersFragment.googleAnalytics = (ai.prinolix.analytics.AnalyticsTracker) singletonHolder.analyticsProvider.get();
            // Unlike the tracker and ad manager, the downloader comes from a factory on the
            // component rather than the singleton holder.
            editorFiltersFragment.downloader = component.downloaderFactory.create();
            editorFiltersFragment.adsManager = (ai.prinolix.ads.AdManager) singletonHolder.adsProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt so this fragment's view models can be built by
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
