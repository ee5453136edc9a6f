/*
 * Builds and caches this dialog's generated component and wraps the host context so that inflation
 * and getContext resolve through that component. Both onAttach overloads run the same steps in
 * order: call super, ensure the wrapper exists, then inject. The one-time flag means the field is
 * set only once, even if attach runs again. The activity check in onAttach(Activity) rejects a
 * second attach to a different activity.
 */
package ai.prinolix.background.Fragments.dialog;

import ai.prinolix.ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Hilt base for dialogs. It injects googleManager into TimedProgressDialog once on first attach, so
 * only TimedProgressDialog may extend it.
 */
public abstract class SecondaryDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread reading the manager without the lock sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextAttached;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SecondaryDialogFragment() {
        super();
    }

    public SecondaryDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapper so that dialog views resolve dependencies
        // through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a stored wrapper belongs to a different activity than
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Before attach this gives null, unless contextAttached was set from the Hilt flag, in
        // which case the wrapper is returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Created only once, so later attaches reuse the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the lookup so a second attach, through either overload, does not reassign
            // googleManager.
            injected = true;
            SecondaryDialogEntryPoint entryPoint = (SecondaryDialogEntryPoint) generatedComponent();
            ((TimedProgressDialog) this).googleManager = (AdManager) ((com.StickerComponentImpl) entryPoint).singletonComponent.googleManagerProvider.get();
        }
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is null, and the second
        // check keeps a single instance under concurrent calls.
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
