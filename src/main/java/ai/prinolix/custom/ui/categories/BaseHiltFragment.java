/*
 * Gives a fragment a dependency-injection component and wrapped context. initContext lazily wraps
 * the fragment's context once, and both onAttach overloads call it before resolving the component
 * a single time. generatedComponent builds its manager lazily with double-checked locking.
 * getContext, onGetLayoutInflater and the default view model factory all route through the wrapped
 * context or the component, so the fragment must be attached before they return anything useful.
 */
package ai.prinolix.custom.ui.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    public android.content.ContextWrapper componentContext;
    public boolean contextInitialized;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment() {}

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach, with no wrapper ever made, null is returned instead of building a wrapper
        // over a null context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is built only once; later attaches reuse it, which the check in
        // onAttach(Activity) relies on.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // The flag takes the value reported for the current context; when it is false and the
            // fragment is later detached, getContext returns null again.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching to a different activity than the one the stored wrapper points to fails
        // with the given message.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The injected flag makes component resolution run only on the first attach, even though
        // both overloads can fire.
        if (!injected) {
            injected = true;
            // resolve the component; the fragment itself has nothing to inject
            CategoryFragmentComponent component = (CategoryFragmentComponent) generatedComponent();
            CategoryFragment fragment = (CategoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            // resolve the component; the fragment itself has nothing to inject
            CategoryFragmentComponent component = (CategoryFragmentComponent) generatedComponent();
            CategoryFragment fragment = (CategoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper so that views it inflates see the component
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists; the second stops two
        // threads from each building one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
}
