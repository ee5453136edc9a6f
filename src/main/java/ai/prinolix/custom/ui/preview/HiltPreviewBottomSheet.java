/*
 * Connects the preview bottom sheet to Hilt and fills its googleManager field. The first attach
 * wraps the host context and creates the FragmentComponentManager lazily. Both onAttach overloads
 * then call injectBottomSheet, which takes the ad manager from the singleton component's
 * adManagerProvider. Wrapped contexts are handed out through getContext and onGetLayoutInflater,
 * and ViewModels come from Hilt's factory.
 */
package ai.prinolix.custom.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.StickerComponentImpl;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

public abstract class HiltPreviewBottomSheet extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    /**
     * Set from FragmentGetContextFix together with the wrapper; when true, getContext returns the
     * wrapper even after the host context becomes null.
     */
    public boolean hostContextSet;

    /**
     * Read without locking in generatedComponent; volatile lets that read see a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltPreviewBottomSheet() {
    }

    public HiltPreviewBottomSheet(int contentLayoutId) {
        super();
    }

    @Override
    public final Object generatedComponent() {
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
        // Returns null before the first attach unless the fix flag was set earlier.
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
        // Builds once from the first host context, which the activity check in onAttach(Activity)
        // later compares against.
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
        injectBottomSheet();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentManager so the check tests the wrapper from an earlier
        // attach, not one made now.
        ContextWrapper componentManager = this.componentManager;

        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectBottomSheet();
    }

    /**
     * Runs once per instance because of the injected flag, so calling it from both onAttach
     * overloads sets googleManager a single time.
     */
    public final void injectBottomSheet() {
        if (!injected) {
            injected = true;
            PreviewComponent component = (PreviewComponent) this.generatedComponent();
            PreviewFragment fragment = (PreviewFragment) this;
            // Throws ClassCastException at attach if the component is not a StickerComponentImpl
            // or this is not a PreviewFragment.
            StickerComponentImpl impl = (StickerComponentImpl) component;
            fragment.googleManager = impl.singletonComponent.adManagerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating the sheet's layout with the wrapped context lets its views reach the
        // component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
