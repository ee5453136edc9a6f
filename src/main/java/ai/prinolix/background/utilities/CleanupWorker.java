package ai.prinolix.background.utilities;

import ai.prinolix.background.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.d0;
import androidx.core.app.t0;
import androidx.core.app.x0;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.s;

/**
 * Shows a notification, then asks the runtime to finalize objects and collect garbage.
 */
public class CleanupWorker extends Worker {

    public CleanupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final s doWork() {

        Context context = getApplicationContext();

        // Notification channels exist only from API 26, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id, VERBOSE_NOTIFICATION, must match the id given to the builder below,
            // or the notification lands in no channel.
            NotificationChannel channel = NotificationHelper.createVerboseChannel(BitmapUtils.channelName);
            channel.setDescription(BitmapUtils.channelDescription);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Builder channel id; keep it equal to the id in NotificationHelper.createVerboseChannel.
        d0 builder = new d0(context, "VERBOSE_NOTIFICATION");
        builder.t.icon = R.drawable.app_launcher;
        builder.e = d0.b(BitmapUtils.workStartTitle);
        builder.f = d0.b("Cleaning up Memory");
        builder.k = 1;
        builder.c(true);
        builder.t.vibrate = new long[0];

        x0 notificationManager = new x0(context);
        Notification notification = builder.a();
        BaseBundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            notificationManager.b(new t0(context.getPackageName(), notification));
            notificationManager.b.cancel(null, 1);
        } else {
            notificationManager.b.notify(null, 1, notification);
        }

        // These calls only request finalization and collection; nothing checks that memory was
        // actually freed.
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();

            return s.a();
        } catch (Exception e) {
            return new androidx.work.p();
        }
    }
}
