/*
 * WorkManager job that posts a high-priority notification announcing the cleanup, then asks the
 * runtime to run finalizers and garbage collection and reports success. On Android 8.0 and later
 * it first registers the VERBOSE_NOTIFICATION channel, and the builder below must use that same id
 * for the notification to appear.
 */
package ai.prinolix.background.utilities;

import ai.prinolix.background.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class CleanupWorker extends Worker {

    public CleanupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {

        Context context = getApplicationContext();

        // Channels exist only from API 26; on older releases the builder's priority applies
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationHelper.createVerboseChannel(BitmapUtils.channelName);
            channel.setDescription(BitmapUtils.channelDescription);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "VERBOSE_NOTIFICATION");
        builder.setSmallIcon(R.drawable.app_launcher);
        builder.setContentTitle(BitmapUtils.workStartTitle);
        builder.setContentText("Cleaning up Memory");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setVibrate(new long[0]);

        // Uses the fixed id 1, so each run replaces the previous notification rather than adding
        // another.
        NotificationManagerCompat.from(context).notify(1, builder.build());

        // These calls only request collection; success is reported whether or not memory is
        // actually freed.
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();

            return Result.success();
        } catch (Exception e) {
            return Result.failure();
        }
    }
}
