// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
// TaskRunnable sets a.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The shrunk lifecycle watcher of an activity being recreated: a is the token of the activity
 * being recreated. Once the old activity is destroyed without having stopped, its stop is run.
 */
public final class i implements Application.ActivityLifecycleCallbacks {
    public Object a;
    private Activity activity;
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public i(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started && activity.hashCode() == recreatingHashCode) {
            final Object token = a;
            if (token != null) {
                stopQueued = true;
                try {
                    final Object activityThread = j.b.get(activity);
                    if (activityThread != null) {
                        // This stub uses a plain post; AndroidX's ActivityRecreator uses
                        // postAtFrontOfQueue so the stop runs before queued messages.
                        j.g.post(() -> {
                            try {
                                if (j.d != null) {
                                    j.d.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                                } else if (j.e != null) {
                                    j.e.invoke(activityThread, token, Boolean.FALSE);
                                }
                            } catch (Throwable ignored) {
                            }
                        });
                    }
                } catch (Throwable ignored) {
                }
            }
            a = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
