/*
 * Gives a fragment a dependency component and a context wrapped around it, then fills its fields
 * on attach. Attaching builds the wrapped context before injection, and injection pulls singletons
 * from the lazily created component. getContext, the layout inflater and the ViewModel factory all
 * go through that component. Injection casts this to LanguageFragment2, so only that subclass
 * works.
 */
package com.mirator.language.ui;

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

import ai.prinolix.ads.AdManager;
import ai.prinolix.analytics.AnalyticsTracker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set from the library flag on first context setup; when true, getContext keeps returning the
   * wrapper after the base context turns null.
   */
  public boolean componentContextReady;

  public ContextWrapper viewComponentManager;

  /**
   * Set before injection runs, so a second attach, or a cast that throws, never injects again.
   */
  public boolean injected = false;

  public BaseHiltFragment() {
  }

  public BaseHiltFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while detached with the flag false; otherwise it builds the wrapper once
    // and returns it.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    } else {
      initializeComponentContext();
      return viewComponentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (viewComponentManager == null) {
      viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Attaching to a different activity fails here, because the wrapper built on first attach
    // still points at the old one.
    dagger.hilt.internal.Preconditions.checkState(viewComponentManager == null
                    || FragmentComponentManager.findActivity(viewComponentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFields();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFields();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the component wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectFields() {
    if (!injected) {
      injected = true;
      LanguageUiMarker injector = (LanguageUiMarker) generatedComponent();
      // Throws ClassCastException unless the concrete fragment is a LanguageFragment2.
      LanguageFragment2 fragment = (LanguageFragment2) this;
      AppSingletonHolder singletonHolder = ((StickerComponentImpl) injector).appSingletonHolder;
      fragment.googleManager = (AdManager) singletonHolder.adManagerProvider.get();
      AnalyticsTracker analyticsTracker =
          (AnalyticsTracker) singletonHolder.analyticsTrackerProvider.get();
    }
  }
}
