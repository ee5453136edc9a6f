/*
 * Static wrappers around platform constructors and setters that need newer API levels: EXIF
 * reading from a stream, media crypto patterns, content-uri triggers for JobScheduler and
 * LocaleList comparison. fixOrientation uses createExifInterface on API 24 and later.
 */
package ai.prinolix.background.utilities;

import android.app.job.JobInfo;
import android.media.ExifInterface;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.LocaleList;

import java.io.IOException;
import java.io.InputStream;

public abstract class CompatApiHelper {

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // Zero encrypted blocks and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static ExifInterface createExifInterface(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    /**
     * Both delays are in milliseconds: the update delay waits after a content change, and the max
     * delay caps the total wait.
     */
    public static void setUpdateDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentUpdateDelay(durationMs);
    }

    public static void setMaxDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentMaxDelay(durationMs);
    }

    public static void noOp() {
    }

    public static boolean localeListEquals(Object localesObject, LocaleList localeList) {
        // Returns false unless localesObject is an equal LocaleList; localeList itself must not be
        // null.
        return localeList.equals(localesObject);
    }
}
