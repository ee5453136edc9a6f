package com.mirator.language.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.AppSingletonHolder;
import com.StickerComponentImpl;
import com.google.firebase.crashlytics.internal.model.m1;

import ai.prinolix.ads.AdManager;
import ai.prinolix.analytics.AnalyticsTracker;

import dagger.hilt.android.internal.managers.j;

/**
 * The component is created lazily, and fields are injected once, on the first attach.
 */
public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.b {
  public volatile dagger.hilt.android.internal.managers.h componentManager;

  public final Object componentLock = new Object();

  public boolean componentContextReady;

  public j viewComponentManager;

  public boolean injected = false;

  public BaseHiltFragment() {
  }

  public BaseHiltFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the inner check see a component built by
    // another thread, so only one is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.h(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attachment this returns null rather than a wrapped context, unless the component
    // context was already marked ready.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    } else {
      initializeComponentContext();
      return viewComponentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return m1.G(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call builds the wrapper; later attaches reuse it and keep the first ready flag.
   */
  public final void initializeComponentContext() {
    if (viewComponentManager == null) {
      viewComponentManager = new j(super.getContext(), this);
      componentContextReady = com.bumptech.glide.d.k0(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // This runs before initializeComponentContext, so a repeat attach is compared against the
    // existing wrapper, not a new one.
    com.google.firebase.tracing.a.y(viewComponentManager == null
                    || dagger.hilt.android.internal.managers.h.b(viewComponentManager) == activity,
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
    // Views inflated through this inflater get a context wrapper tied to this fragment.
    return inflater.cloneInContext(new j(inflater, this));
  }

  /**
   * The injected flag makes every later attach a no-op. The cast means only LanguageFragment2 can
   * use this base without a ClassCastException.
   */
  public final void injectFields() {
    if (!injected) {
      injected = true;
      LanguageUiMarker injector = (LanguageUiMarker) generatedComponent();
      LanguageFragment2 fragment = (LanguageFragment2) this;
      AppSingletonHolder singletonHolder = ((StickerComponentImpl) injector).appSingletonHolder;
      fragment.adManager = (AdManager) singletonHolder.adManagerProvider.get();
      AnalyticsTracker analyticsTracker =
          (AnalyticsTracker) singletonHolder.analyticsTrackerProvider.get();
    }
  }
}
