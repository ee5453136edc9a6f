package com.google.android.material.appbar;

/**
 * A task run on another thread. Kind 16 runs the task in c and then wakes the thread waiting on
 * the lock in d.
 */
public final class h implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public h(final int kind, final Object owner, final Object task, final Object lock) {
        this.a = kind;
        this.b = owner;
        this.c = task;
        this.d = lock;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 16: {
                ((Runnable) this.c).run();
                // If the task throws, this point is never reached and the waiting thread is not
                // woken.
                final Object lock = this.d;
                // notify needs the monitor held; without synchronized it throws
                // IllegalMonitorStateException.
                synchronized (lock) {
                    // Wakes a single waiter only.
                    lock.notify();
                }
                return;
            }
            // Every other kind does nothing.
            default:
                return;
        }
    }
}
