// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.DispatchRunnable calls: only those members.
package com.facebook.internal.security;

import java.net.URL;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Ref;

/** The OpenID key fetch. */
public class OidcSecurityUtil {
    /** Wakes the thread that waits for the key. */
    public static void a(URL url, Ref.ObjectRef<?> result, String kid, ReentrantLock lock, Condition condition) {
        lock.lock();
        // No fetch here, so result keeps what it held; the SDK fills it from url first.
        try {
            condition.signal();
        } finally {
            lock.unlock();
        }
    }
}
