package ai.prinolix.photoeditor.remove.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class for Hilt fragments. Creates the component manager lazily and injects on attach.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public HiltBaseFragment() {
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The lock for the component.
     */
    public final Object componentLock = new Object();

    /**
     * The underlying component manager instance, created lazily with double-checked locking.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The volatile field lets readers skip the lock once it is set. The second null check under
     * the lock keeps two threads from each creating a manager.
     */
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

    public ContextWrapper componentContext;

    /**
     * Whether this fragment is injected or not.
     */
    public boolean injected = false;

    /**
     * When set, {@link #getContext()} keeps returning the wrapped context even if the
     * fragment's own context is null.
     */
    public boolean contextInjected;

    /**
     * We need to override this so the fragment uses the component manager context, if not the
     * original {@link Activity}.
     */
    @Override
    public final Context getContext() {
        // Returns null while detached, unless contextInjected was set when the wrapper was built.
        // In that case the cached wrapper is returned even after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
    }

    /**
     * Wraps the default factory through m1.G rather than replacing it, so the base factory is
     * still passed in.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapping context only once. Later calls keep the first wrapper and the first
     * contextInjected value.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * {@code onAttach} is called before {@link #onCreate(Bundle)} so we may inject the base class
     * here.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injected flag limits injection to one run per instance, even if onAttach is called
        // again.
        if (!injected) {
            injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            // This cast requires the instance to be a RemoverFragment; any other subclass throws
            // ClassCastException during attach.
            RemoverFragment fragment = (RemoverFragment) this;
            fragmentComponent.getClass();
        }
    }

    /**
     * {@code onAttach} is called before {@link #onCreate(Bundle)} so we may inject the base class
     * here.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again must belong to the same activity as before.
        ContextWrapper context = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                context == null
                        || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            RemoverFragment fragment = (RemoverFragment) this;
            fragmentComponent.getClass();
        }
    }


    /**
     * Builds a new wrapper on every call, unlike the cached componentContext.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
