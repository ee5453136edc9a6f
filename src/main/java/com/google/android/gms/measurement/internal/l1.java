/*
 * Handles an activity resume or pause for the measurement object `c`, choosing the branch from `a`
 * and logging the timestamp `b`. On resume it may reset the tracker's two times and cancels any
 * pending delayed task held in `d`. It then clears the stored flag and `scheduler.c`, and can
 * report to the collector. On pause it schedules a new `m1` task two seconds later and stores it
 * in `d`, so that a later resume can cancel it.
 */
package com.google.android.gms.measurement.internal;

public final class l1 implements Runnable {

    /**
     * Branch selector: 0 runs the resume path, and any other value runs the pause path.
     */
    public final int a;
    public final zzly c;
    public final long b;

    public l1(zzly measurement, long timestamp, int state) {
        this.a = state;
        this.b = timestamp;
        this.c = measurement;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                zzly measurement = this.c;
                long timestamp = this.b;
                measurement.zzt();
                measurement.a();
                measurement.zzj().zzp().zza("Activity resumed, time", Long.valueOf(timestamp));

                // With the `zzcj_2` flag on, the reset is gated by `zzv()` or the field `c`.
                // Otherwise it is gated by `zzv()` or the stored boolean `s`. The reset itself is
                // the same in both branches: both tracker times become `timestamp`.
                if (measurement.zze().zza(zzbg.zzcj_2)) {
                    if (measurement.zze().zzv() || measurement.c) {
                        n1 timeTracker = measurement.zzb;
                        timeTracker.d.zzt();
                        timeTracker.c.a();
                        timeTracker.a = timestamp;
                        timeTracker.b = timestamp;
                    }
                } else if (measurement.zze().zzv() || measurement.zzk().s.zza()) {
                    n1 timeTracker = measurement.zzb;
                    timeTracker.d.zzt();
                    timeTracker.c.a();
                    timeTracker.a = timestamp;
                    timeTracker.b = timestamp;
                }

                // `a` of this holder is the pause task posted by the default branch. Removing it
                // here stops a quick pause then resume, within 2000 ms, from running the pause
                // work.
                com.singular.sdk.internal.g0 activityStartedStateTask = measurement.d;
                zzly scheduler = (zzly) activityStartedStateTask.b_3;

                scheduler.zzt();
                m1 runnable = (m1) activityStartedStateTask.a;
                if (runnable != null) {
                    scheduler.b.removeCallbacks(runnable);
                }

                // The stored flag and `scheduler.c` are cleared after the cancel, so they read
                // false once the activity is back.
                scheduler.zzk().s.zza(false);

                scheduler.zzt();
                scheduler.c = false;

                o1 activityCollector = measurement.zza;
                activityCollector.a.zzt();
                zzly measurement2 = activityCollector.a;
                // The collector is only told when `zzu.zzac()` holds, and it is passed the current
                // wall-clock time rather than `timestamp`.
                if (measurement2.zzu.zzac()) {
                    activityCollector.b(measurement2.zzb().currentTimeMillis(), false);
                }
                break;
            }
            default: {
                zzly measurement = this.c;
                measurement.zzt();
                measurement.a();

                measurement.zzj().zzp().zza("Activity paused, time", Long.valueOf(this.b));

                com.singular.sdk.internal.g0 activityStartedStateTask = measurement.d;
                zzly scheduler = (zzly) activityStartedStateTask.b_3;

                // The task captures both the time of posting and the pause timestamp. It is saved
                // in the holder before posting so the resume branch can find and remove it.
                m1 pauseTask = new m1(
                        activityStartedStateTask, scheduler.zzb().currentTimeMillis(), this.b);

                activityStartedStateTask.a = pauseTask;
                scheduler.b.postDelayed(pauseTask, 2000L);

                if (measurement.zze().zzv()) {
                    measurement.zzb.c.a();
                }
                break;
            }
        }
    }
}
