/*
 * Turns each incoming push message into one system notification that opens the home screen when
 * tapped. onMessageReceived reads the optional title and body and a "picture" data field, and
 * passes the picture value to the home activity as an extra. It sets sound, lights, vibration,
 * color and a running count on the builder. A non-empty picture URL is downloaded and shown in
 * big-picture style. On Android 8 and later a channel is configured through NotificationHelper and
 * registered before posting.
 */
package ai.prinolix.background.utilities.classUtils;

import ai.prinolix.background.R;
import ai.prinolix.background.ui.home.HomeActivity;
import ai.prinolix.background.utilities.NotificationHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Map;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Counts messages handled by this service instance; it lives only in memory and starts at 0
     * for each new instance.
     */
    public int message_count = 0;

    @Override
    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from Firebase Cloud Messaging.
     */
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Null for data-only messages, so the title, body and expanded title below are guarded.
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();

        Bundle extras = new Bundle();
        // A missing key gives null, which is stored as a null extra.
        extras.putString("picture", data.get("picture"));

        // build intent with all info, and PendingIntent
        Intent intent = new Intent(this, HomeActivity.class);

        intent.putExtras(extras);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with the latest message's picture value.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // build new Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
        if (notification != null) {
            builder.setContentTitle(notification.getTitle());
            builder.setContentText(notification.getBody());
        }
        /* AutoCancel: when tapped -> notification is removed from the bar.*/
        builder.setAutoCancel(true);
        /* SOUND: default notification ringtone */
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);
        /* LAUNCH our intent onClick. */
        builder.setContentIntent(pendingIntent);
        builder.setContentInfo("Hello");
        /* LARGE IMAGE IN NOTIFICATION */
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        /* COLOR */
        builder.setColor(getColor(R.color.appThemeColor));
        /* LIGHTS: red, 1000 ms on, 300 ms off */
        builder.setLights(-65536, 1000, 300);
        /* VIBRATION: default pattern */
        builder.setDefaults(Notification.DEFAULT_VIBRATE);

        // If smallIcon not set -> does not show
        int smallIcon = R.drawable.ic_launcher_background;

        // Increase the notification number with every message
        builder.setNumber(++message_count);
        builder.setSmallIcon(smallIcon);

        try {
            String picture = data.get("picture");
            // Skips the download when the field is missing or empty, so no style is set.
            if(picture != null && !"".equals(picture)) {
                    URL url = new URL(picture);
                    // Blocking network read on the calling thread; decodeStream yields null when
                    // the bytes are not a decodable image.
                    Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    IconCompat pictureIcon = null;
                    if (bigPicture != null) {
                        pictureIcon = IconCompat.createWithBitmap(bigPicture);
                    }
                    bigPictureStyle.bigPicture(bigPicture);
                    // The expanded view shows the body as its title, or null for data-only
                    // messages.
                    bigPictureStyle.setBigContentTitle(notification != null ? notification.getBody() : null);
                    bigPictureStyle.setSummaryText(null);
                    builder.setStyle(bigPictureStyle);
            }
             } catch(IOException e) {
                    e.printStackTrace();
             }

        // Get Notification Manager
        NotificationManager manager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);

        // On Android 8+, create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    NotificationHelper.createDefaultChannel();
            NotificationHelper.setFcmDescription(notificationChannel);

            NotificationHelper.enableBadge(notificationChannel);
            NotificationHelper.queryBadge(notificationChannel);
            // channel lights
            NotificationHelper.activateLights(notificationChannel);
            NotificationHelper.setRedLightColor(notificationChannel);

            /************************************
             * VIBRATION using a custom pattern
             *************************************************/

            NotificationHelper.activateVibration(notificationChannel);
            // The first value is a 100 ms delay, then on and off alternate: vibrate 200, pause
            // 300, vibrate 400, pause 500.
            notificationChannel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500
            });

            manager.createNotificationChannel(notificationChannel);
        }
  // Fixed id 0 replaces any earlier notification, so a single entry shows with the growing count.
  manager.notify(0, builder.build());
    }
}
