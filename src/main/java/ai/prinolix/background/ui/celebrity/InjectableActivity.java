/*
 * Gives an activity Hilt injection. The constructor registers a context-available listener, and
 * the component manager is built lazily on first use. inject copies the analytics tracker, remote
 * config loader and ad manager from the singleton component into GoogleCelebrityActivity fields.
 * It only works when this object is a GoogleCelebrityActivity and the component is an
 * ActivityComponentImpl; otherwise the casts throw ClassCastException.
 */
package ai.prinolix.background.ui.celebrity;

import ai.prinolix.ads.AdManager;
import ai.prinolix.analytics.AnalyticsTracker;
import ai.prinolix.background.activities.ContextAvailableListener;
import ai.prinolix.background.ui.utils.config.RemoteConfigLoader;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ActivityComponentImpl;
import com.AppSingletonHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // Main fields.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * A private lock object, so creating the manager never holds the activity's own monitor.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Set before the fields are filled, so every later call returns without doing anything.
     */
    private boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so that the listener is in place before the activity
        // receives its context.
        addOnContextAvailableListener(new ContextAvailableListener(this, 10));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build injected ViewModels and fall back to the
        // superclass factory otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Can be overridden; getOrCreateComponentManager calls it at most once per activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
        return getOrCreateComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // in between; volatile publishes the finished instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            CelebrityComponent celebrityActivityComponent = ((CelebrityComponent) generatedComponent());
            GoogleCelebrityActivity googleActivity = (GoogleCelebrityActivity) this;
            // Each provider is read from the app-wide singleton component reached through the
            // activity component.
            AppSingletonHolder singletonComponent = ((ActivityComponentImpl) celebrityActivityComponent).singletonComponent;
            googleActivity.googleAnalytics = (AnalyticsTracker) singletonComponent.analyticsProvider.get();
            googleActivity.remoteConfiguration = (RemoteConfigLoader) singletonComponent.remoteConfigurationProvider.get();
            googleActivity.googleManager = (AdManager) singletonComponent.googleManagerProvider.get();
        }
    }
}
