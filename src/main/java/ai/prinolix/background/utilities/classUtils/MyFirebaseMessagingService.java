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

import androidx.collection.k;
import androidx.core.app.c0;
import androidx.core.app.d0;
import androidx.core.app.z;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.material.internal.l;
import com.google.firebase.crashlytics.internal.model.e0;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;

/**
 * Every message posts with notification id 0, so a new message replaces the one already shown
 * instead of adding another.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Kept per service instance and starts at 0. The pre-increment below makes the first message
     * show 1.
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

        Bundle bundle = message.a;
        e0 notification = message.c;

        // Build the notification payload from the bundle if it is not set yet
        if (notification == null && l.t(bundle)) {
            // Stored back on the message so this payload is built only once.
            notification = new e0(new l(bundle));
            message.c = notification;
        }

        // Collect the data payload once, skipping the reserved keys
        if (message.b == null) {
            androidx.collection.a dataMap = new androidx.collection.a();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Non-String values are dropped as well, so a "picture" sent as any other type
                    // is never seen.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            message.b = dataMap;
        }
        k data = message.b;

        Bundle extras = new Bundle();
        // Stores null when the "picture" key is absent.
        extras.putString("picture", (String)data.getOrDefault("picture", null));

        // build intent with all info, and PendingIntent
        Intent intent = new Intent(this, HomeActivity.class);

        intent.putExtras(extras);

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and its extras are overwritten by the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // build new Notification
        d0 builder = new d0(this, "default");
        builder.e = d0.b(notification.a);
        builder.f = d0.b(notification.b);
        /* AutoCancel: when tapped -> notification is removed from the bar.*/
        builder.c(true);
        /* SOUND: default notification ringtone */
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification builtNotification = builder.t;
        builtNotification.sound = soundUri;
        // -1 equals Notification.STREAM_DEFAULT.
        builtNotification.audioStreamType = -1;
        builtNotification.audioAttributes = c0.a(c0.e(c0.c(c0.b(), 4), 5));
        /* LAUNCH our intent onClick. */
        builder.g = pendingIntent;
        builder.i = d0.b("Hello");
        /* LARGE IMAGE IN NOTIFICATION */
        builder.d(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        /* COLOR */
        builder.p = getColor(R.color.appThemeColor);
        /* LIGHTS: red, 1000 ms on, 300 ms off */
        builtNotification.ledARGB = -65536;
        builtNotification.ledOnMS = 1000;
        builtNotification.ledOffMS = 300;
        // & binds tighter than |, so this clears and then sets the bit. The net effect is flags |
        // FLAG_SHOW_LIGHTS.
        builtNotification.flags = builtNotification.flags & ~Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_SHOW_LIGHTS;
        /* VIBRATION: default pattern */
        builtNotification.defaults = Notification.DEFAULT_VIBRATE;

        // If smallIcon not set -> does not show
        int smallIcon = R.drawable.ic_launcher_background;

        // Increase the notification number with every message
        builder.j = ++message_count;
        builtNotification.icon = smallIcon;

        // MalformedURLException is an IOException. A bad URL or a failed download is only logged,
        // and the notification is still posted without the large picture.
        try {
            String picture = (String)data.getOrDefault("picture", null);
            // An empty string is treated as no picture.
            if(picture != null && !"".equals(picture)) {
                    URL url = new URL(picture);
                    Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    z bigPictureStyle = new z();
                    IconCompat pictureIcon = null;
                    // decodeStream returns null for data it cannot decode, and the style then gets
                    // a null icon.
                    if (bigPicture != null) {
                        pictureIcon = new IconCompat(1);
                        pictureIcon.b = bigPicture;
                    }
                    bigPictureStyle.d_3 = pictureIcon;
                    bigPictureStyle.b=d0.b(notification.b);
                    bigPictureStyle.c= true;
                    builder.e(bigPictureStyle);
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
            // Durations are in ms and start with a delay: wait 100, vibrate 200, pause 300,
            // vibrate 400, pause 500, for 1500 ms in all.
            notificationChannel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500
            });

            // Runs on every message, always before the notify call below.
            manager.createNotificationChannel(notificationChannel);
        }
  manager.notify(0, builder.a());
    }
}
