package com.singular.sdk.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Handles proxied activity lifecycle callbacks: a resumed activity marks
 * the app entering the foreground, a paused one marks it leaving.
 */
public final class LifecycleInvocationHandler implements InvocationHandler {
    public static final com.google.firebase.appcheck.internal.util.a logger = new com.google.firebase.appcheck.internal.util.a(LifecycleInvocationHandler.class.getSimpleName());

    /**
     * Receives the foreground enter and exit notifications.
     */
    public final EventBatcher tracker;

    public LifecycleInvocationHandler(final EventBatcher tracker) {
        this.tracker = tracker;
        // Constructing the handler switches on foreground tracking in the batcher it is given, so
        // tracker must not be null.
        tracker.foregroundTrackingEnabled = true;
    }

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) {
        // Any other proxied method falls through and gets null back, which suits the void
        // lifecycle callbacks.
        if ("onActivityResumed".equals(method.getName())) {
            // The time is taken here, on the calling thread, so it reflects when the callback
            // fired and not when the task runs.
            long currentTimeMillis = System.currentTimeMillis();
            EventBatcher.logger.b("onEnterForeground() At %d", currentTimeMillis);
            // 1 marks entering the foreground
            SessionStateTask task = new SessionStateTask(tracker, currentTimeMillis, 1);
            tracker.instance.worker.getHandler().post(task);
        } else if ("onActivityPaused".equals(method.getName())) {
            EventQueue queue = EventQueue.instance;
            // The queue may not exist yet. The pause notice is then skipped, but the exit task is
            // still posted.
            if (queue != null) {
                queue.onPause();
            }
            long currentTimeMillis = System.currentTimeMillis();
            EventBatcher.logger.b("onExitForeground() At %d", currentTimeMillis);
            // 0 marks leaving the foreground
            SessionStateTask task = new SessionStateTask(tracker, currentTimeMillis, 0);
            tracker.instance.worker.getHandler().post(task);
        }
        return null;
    }
}
