/*
 * Base fragment that wires Dagger Hilt injection into AddTextFragment. A FragmentComponentManager
 * is created on first use, and the host context is wrapped in a Hilt context wrapper that
 * getContext and the inflater hand out. On attach, the subclass's googleAnalytics and adsManager
 * fields are filled from singleton providers. Both onAttach overloads build the wrapper before
 * injecting, and a flag limits injection to once per instance.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.StickerComponentImpl;
import com.AppSingletonHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ai.prinolix.analytics.AnalyticsTracker;
import ai.prinolix.ads.AdManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class StickerFragmentBaseAlt extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Assigned at most once while holding componentManagerLock; volatile so the lock-free first
     * read in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper fragmentContextWrapper;

    /**
     * Taken from the Hilt getContext fix flag when the wrapper is created; when true, getContext
     * returns the wrapper rather than null once the base context is lost.
     */
    public boolean hasGlideContext;

    /**
     * Set on the first injectIfNeeded call so later attaches skip reading the providers.
     */
    public boolean injected = false;

    public StickerFragmentBaseAlt() {
        super();

    }

    public StickerFragmentBaseAlt(int layoutResId) {
        super(layoutResId);

    }

    // region Fragment boilerplate

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and rechecking inside it keeps two
        // threads from both creating one.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    // endregion

    // region Context boilerplate

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasGlideContext) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGlideContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // An existing wrapper must resolve to this same activity; reattaching to another activity
        // makes checkState throw IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a Hilt context wrapper gives views inflated here that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // endregion

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            StickerComponentAlt component = (StickerComponentAlt) generatedComponent();
            // This cast requires the concrete fragment to be an AddTextFragment, and the next line
            // requires the component to be a StickerComponentImpl; any other type throws
            // ClassCastException.
            AddTextFragment fragment = (AddTextFragment) this;
            AppSingletonHolder singletons = ((StickerComponentImpl) component).singletonComponent;
            fragment.googleAnalytics = (AnalyticsTracker) singletons.analyticsProvider.get();
            fragment.adsManager = (AdManager) singletons.adManagerProvider.get();
        }
    }
}
