/*
 * Gives the main dialog fragment Hilt support. It builds a component-aware ContextWrapper from the
 * host context, creates the FragmentComponentManager once under a lock, and marks injection done
 * on first attach. getContext, onGetLayoutInflater and the default ViewModel factory all route
 * through the component, so dialog views and ViewModels see it. Each onAttach overload calls
 * ensureComponentManager before injecting.
 */
package ai.prinolix.custom.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

public abstract class HiltMainBaseFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;

    /**
     * Copy of the FragmentGetContextFix setting, captured when the wrapper is first made.
     */
    public boolean hostContextSet;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped on the first onAttach so the injection block runs at most once per instance.
     */
    public boolean injected = false;

    public HiltMainBaseFragment() {
    }

    public HiltMainBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking after the first creation; the locked recheck handles
        // two threads arriving together.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context and with the flag false, callers get null rather than a wrapper
        // around nothing.
        if (super.getContext() == null && !hostContextSet) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostContextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Throws ClassCastException at attach if the generated component is not a
            // MainComponent or this is not a MainFragment.
            MainComponent component = (MainComponent) this.generatedComponent();
            MainFragment fragment = (MainFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;

        // Passes when no wrapper exists yet or its activity matches; otherwise it reports
        // reattachment to a new activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            MainComponent component = (MainComponent) this.generatedComponent();
            MainFragment fragment = (MainFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Dialog content inflated through this inflater gets the wrapped context and so can reach
        // the component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
