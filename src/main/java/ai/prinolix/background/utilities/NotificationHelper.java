/*
 * Static wrappers around API 26 calls for notification channels and audio focus requests, plus
 * setting a Configuration's color mode. Channel setters must run before the channel is handed to
 * NotificationManager, because a created channel keeps most of its settings. createVerboseChannel
 * uses the channel id that CleanupWorker posts to.
 */
package ai.prinolix.background.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationHelper {

    public static void queryBadge(NotificationChannel notificationChannel) {
        notificationChannel.canShowBadge();
    }

    public static void activateLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void setRedLightColor(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.RED);
    }

    public static void activateVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel(
                "default", "FCM", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createVerboseChannel(String channelName) {
        // High importance lets the cleanup notification make a sound and appear as a heads-up
        // alert; the id must stay equal to the builder's channel id in CleanupWorker.
        return new NotificationChannel(
                "VERBOSE_NOTIFICATION", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * focusGain is one of the AudioManager AUDIOFOCUS_GAIN constants.
     */
    public static AudioFocusRequest.Builder newFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyFocusBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static void noOp() {
    }

    public static void setFcmDescription(NotificationChannel channel) {
        channel.setDescription("Firebase Cloud Messaging");
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        // Pass the same request that was used to gain focus.
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }
}
