/*
 * Base bottom sheet that sets up dependency injection for its subclass: on first attach it wraps
 * the host context, lazily builds a fragment component and gives the subclass an
 * ImageLoaderComponent built on the application context. getContext and layout inflation both hand
 * out that wrapped context, and view models come through Hilt's fragment factory. Injection runs
 * once per instance, whichever attach overload fires first.
 */
package ai.prinolix.background.ui.ps_feature;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.StickerComponentImpl;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ai.prinolix.background.utilities.ImageLoaderComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PsFeatureBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Set before injecting, so an attach overload reached through the other one does not inject a
     * second time.
     */
    public boolean injected = false;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public PsFeatureBottomSheet(int contentLayoutId) {
        // The served BottomSheetDialogFragment takes no layout id; the sheet inflates its own view.
        super();
    }

    public PsFeatureBottomSheet() {
        super();
    }

    public ContextWrapper contextWrapper;
    public boolean contextAvailable;

    /**
     * Builds the wrapper only while it is null, so later calls keep the first one; the flag
     * decides whether getContext may still return it when no host context exists.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            PsFeatureEntryPoint psFeatureEntryPoint = (PsFeatureEntryPoint) generatedComponent();
            // Both casts require the sheet to be a PSBottomSheetDialog and the component a
            // StickerComponentImpl, or attaching throws ClassCastException.
            PSBottomSheetDialog psBottomSheetDialog = (PSBottomSheetDialog) this;
            Context appContext = ((StickerComponentImpl) psFeatureEntryPoint).singletonComponent.applicationModule.contextModule.getApplicationContext();
            dagger.internal.Preconditions.checkNotNullFromProvides(appContext);
            psBottomSheetDialog.utilities = new ImageLoaderComponent(appContext, 0);
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context the sheet reports null unless the flag read in initContext keeps
        // the earlier wrapper available.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform's default factory is passed in as the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) also calls the Activity overload when an activity hosts the
        // fragment, so injection may already be done here.
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            PsFeatureEntryPoint psFeatureEntryPoint = (PsFeatureEntryPoint) generatedComponent();
            PSBottomSheetDialog psBottomSheetDialog = (PSBottomSheetDialog) this;
            Context appContext = ((StickerComponentImpl) psFeatureEntryPoint).singletonComponent.applicationModule.contextModule.getApplicationContext();
            dagger.internal.Preconditions.checkNotNullFromProvides(appContext);
            psBottomSheetDialog.utilities = new ImageLoaderComponent(appContext, 0);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto the component wrapper makes views inflated for the sheet see the same
        // wrapped context that getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller to take the lock creates the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
