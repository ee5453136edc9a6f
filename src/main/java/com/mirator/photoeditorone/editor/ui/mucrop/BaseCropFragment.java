package com.mirator.photoeditorone.editor.ui.mucrop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.AppSingletonHolder;
import com.StickerComponentImpl;

import ai.prinolix.ads.AdManager;
import ai.prinolix.analytics.AnalyticsTracker;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of the crop tool, in the form of the editor's other fragment bases: it builds the
 * fragment component lazily and injects CropFragment's analytics tracker and ad manager on the
 * first attach. onAttach stays open, as CropFragment picks its result listener there.
 */
public abstract class BaseCropFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;

    public volatile FragmentComponentManager generatedComponentManager;

    public boolean contextReady;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseCropFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock keeps two threads from building two.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before attach. Once attached, the wrapper is returned; after detach it is returned
        // only when the getContext fix is disabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context, so they can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // The wrapper is made on the first attach only; later calls keep it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must be to the same activity, as the wrapper and the injected fields
        // belong to the first one.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectFields();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFields();
    }

    /**
     * Only CropFragment extends this base; the component is the fragment component of the graph.
     */
    public final void injectFields() {
        // The flag makes injection run once. Fragment.onAttach(Context) also calls
        // onAttach(Activity), so both overloads run on one attach.
        if (!injected) {
            injected = true;
            // Throws ClassCastException for any subclass other than CropFragment.
            CropFragment fragment = (CropFragment) this;
            AppSingletonHolder singletonHolder = ((StickerComponentImpl) generatedComponent()).singletonHolder;
            fragment.googleAnalytics = (AnalyticsTracker) singletonHolder.analyticsProvider.get();
            fragment.ads = (AdManager) singletonHolder.adsManagerProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so injected view models can be made here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
