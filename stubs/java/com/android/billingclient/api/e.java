// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The shrunk billing client: b is the library version, c its handler, e its context, f its event
 * logger, and the flags say which features the connected store supports; b() tells whether it is
 * connected, d(result) delivers a result to the purchases listener, g(task, ...) runs a request.
 */
public class e extends d {
    public String b = "";
    public Handler c;
    public Context e;
    public org.greenrobot.eventbus.i f;
    /** Holds the purchases broadcast manager in c_3 (TaskRunnable's role). */
    public Receivers d;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public j lastDelivered;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** The holder of the purchases broadcast manager. */
    public static class Receivers {
        public Object c_3;
    }

    public boolean b() {
        return false;
    }

    public void d(j result) {
        lastDelivered = result;
    }

    /**
     * Ignores the timeout arguments, so onTimeout never runs; the library's version runs it when
     * the task overruns.
     */
    public Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor.submit(task);
    }
}
