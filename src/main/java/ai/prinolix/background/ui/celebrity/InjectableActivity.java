package ai.prinolix.background.ui.celebrity;

import ai.prinolix.ads.GoogleManager;
import ai.prinolix.analytics.Analytics;
import ai.prinolix.background.activities.ContextAvailableListener;
import ai.prinolix.background.ui.utils.config.RemoteConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ActivityComponentImpl;
import com.SingletonComponentImpl;
import com.google.firebase.crashlytics.internal.model.m1;

/**
 * Base activity that builds its Hilt component lazily and fills GoogleCelebrityActivity's fields
 * from singleton providers.
 */
public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.b {

    // Main fields.
    private volatile dagger.hilt.android.internal.managers.b componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity receives a
        // context.
        addOnContextAvailableListener(new ContextAvailableListener(this, 10));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m1.C(this, super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.android.internal.managers.b createComponentManager() {
        return new dagger.hilt.android.internal.managers.b(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.b componentManager() {
        return getOrCreateComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.b getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check stops two threads that both saw null from creating two
                // managers; volatile makes the unlocked read safe.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before the work, so a failing cast below still marks this as injected and later
            // calls skip it.
            injected = true;
            CelebrityComponent celebrityActivityComponent = ((CelebrityComponent) generatedComponent());
            // Only a GoogleCelebrityActivity subclass passes this cast; any other subclass throws
            // here.
            GoogleCelebrityActivity googleActivity = (GoogleCelebrityActivity) this;
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) celebrityActivityComponent).singletonComponent;
            googleActivity.googleAnalytics = (Analytics) singletonComponent.analyticsProvider.get();
            googleActivity.remoteConfiguration = (RemoteConfiguration) singletonComponent.remoteConfigurationProvider.get();
            googleActivity.googleManager = (GoogleManager) singletonComponent.googleManagerProvider.get();
        }
    }
}
