/*
 * Base fragment that wires Dagger Hilt injection into MenuStickerFragment. It lazily builds a
 * FragmentComponentManager and wraps the host context in a Hilt context wrapper, which getContext
 * and the layout inflater then expose. On attach it fills the subclass's googleAnalytics and
 * adsManager fields from singleton providers. onAttach creates the wrapper before injecting, and
 * injection runs once per instance.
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

public abstract class StickerFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Written once under componentManagerLock, and volatile so that the unlocked first null check
     * in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper fragmentContextWrapper;

    /**
     * Set from the Hilt getContext fix flag when the wrapper is made; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean hasGlideContext;

    /**
     * Guards injectIfNeeded so the providers are read only on the first attach.
     */
    public boolean injected = false;

    public StickerFragmentBase() {
        super();

    }

    public StickerFragmentBase(int layoutResId) {
        super(layoutResId);

    }

    // region Fragment boilerplate

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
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
        // If a wrapper already exists, it must belong to the same activity; attaching to a
        // different one makes checkState throw IllegalStateException.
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
        // The inflater is cloned around a Hilt context wrapper, so views inflated by this fragment
        // receive that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // endregion

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            StickerComponent component = (StickerComponent) generatedComponent();
            // This cast requires the concrete fragment to be a MenuStickerFragment, and the next
            // line requires the component to be a StickerComponentImpl; otherwise
            // ClassCastException is thrown.
            MenuStickerFragment fragment = (MenuStickerFragment) this;
            AppSingletonHolder singletons = ((StickerComponentImpl) component).singletonComponent;
            fragment.googleAnalytics = (AnalyticsTracker) singletons.analyticsProvider.get();
            fragment.adsManager = (AdManager) singletons.adManagerProvider.get();
        }
    }
}
