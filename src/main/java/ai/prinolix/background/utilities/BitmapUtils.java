/*
 * Static helpers for the image editor. They decode a picked image at a reduced power-of-two sample
 * size and rotate it by its EXIF orientation. They fit bitmaps inside a maximum size and build the
 * paths to a category image's front and back files. They save and reload transparent PNGs kept in
 * a WebImages folder under the external pictures directory, and saveTransparentMask with flag 1
 * writes the file loadTransparentMask reads. The class also maps seek bar progress onto a range
 * and holds constants such as the notification texts CleanupWorker uses.
 */
package ai.prinolix.background.utilities;

import ai.prinolix.adapter.viewholder.AnalyticsLogger;
import ai.prinolix.background.R;
import ai.prinolix.background.Repositories.ImageResizeRepository;
import ai.prinolix.background.activities.BaseActivity;
import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.models.BackgroundModel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.AppContextual;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import vyro.networklibrary.models.Category;
import vyro.networklibrary.models.Image;
import vyro.networklibrary.utils.FolderUtils;

public abstract class BitmapUtils {

    public static final float defaultScale = 1.1f;
    public static final int maxPercent = 100;
    public static final int defaultSizeLimit = 25;
    public static final String channelDescription = "Shows notifications whenever work starts";
    public static final String channelName = "Verbose WorkManager Notifications";
    public static final String workStartTitle = "WorkRequest Starting";
    /**
     * Resolved when the class is first loaded, so AppContextual.appContext must already be set or
     * class initialisation fails with a NullPointerException.
     */
    public static final String contactUsEmail = AppContextual.appContext.getString(R.string.contact_us_email);
    public static final Long secondaryLongValue = 907L;
    public static final Long defaultLongValue = 33L;
    public static final String webItemKey = "webItem";
    /** Blend seek bar: the progress a new background starts at, and the strength (0..1) its range maps onto. */
    public static final int DEFAULT_PROGRESS = 50, defaultProgress = DEFAULT_PROGRESS, maxSize = DEFAULT_PROGRESS;
    public static final float PROGRESS_SCALE = 1.0f, scaleBounds = PROGRESS_SCALE;
    /** Ids of the categories the strip adds itself: web search first, saved custom images next. */
    public static final long WEB_CATEGORY_ID = -1L, CUSTOMS_CATEGORY_ID = -2L;

    /**
     * Delegates to mapValueInRange, so progress 50 with maxRange 1.0 gives 0.5.
     */
    public static float scaleProgress(float progress, float maxRange) {
        return mapValueInRange(progress, maxRange);
    }

    /**
     * Same mapping for integer progress: 100 with maxRange 2.0 gives 2.0.
     */
    public static float progressToScale(int progress, float maxRange) {
        return mapValueInRange(progress, maxRange);
    }

    /**
     * Flag 0 saves transparentHit.png and flag 1 saves transparentMaskHit.png.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, int flag) {
        saveTransparentMask(context, bitmap, flag);
    }

    public static String getImagePath(EditActivity context, Category category, Image image) {
        return getFrontImagePath(context, category, image);
    }
    public static boolean debugEnabled = false;

    /**
     * Returns null when the uri cannot be opened or decoded, since every exception is caught.
     */
    public static Bitmap loadSampledBitmap(Context context, Uri uri) {
        int inSampleSize = 1;
        int largest = 2500;

        new BitmapFactory.Options().inPurgeable = true;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and uses up the stream, so a second stream
            // is opened for the real decode.
            options.inJustDecodeBounds = true;
            final InputStream inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            final int imageHeight = options.outHeight;
            final int imageWidth = options.outWidth;

            // Example: a 6000 px side gives log2(6000 / 2500) ≈ 1.26, rounded up to 2, so a sample
            // size of 4 decodes it at 1500 px; images no larger than 2500 px keep a sample size of
            // 1.
            if (imageHeight > largest || imageWidth > largest) {
                // Power-of-two sample size that brings the larger side down to the limit
                inSampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log(largest /
                        (double) Math.max(imageHeight, imageWidth)) / Math.log(0.5)));
            }

            final InputStream stream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = inSampleSize;
            options1.inPurgeable = true;
            Bitmap resultBitmap = BitmapFactory.decodeStream(stream, null, options1);
            stream.close();
            return resultBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static void openMarketPage(BaseActivity activity) {
        // Opens the store listing for this app's own package; if no app handles market links, a
        // short toast is shown instead.
        final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(activity, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getFrontImagePath(EditActivity context, Category category, Image image) {

        StringBuilder frontPath;

        // The storage flag of the held BackgroundModel is passed to FolderUtils along with the
        // context; a null holder throws NullPointerException, and any other value type throws
        // ClassCastException.
        ImageResizeRepository dataHolder = com.google.firebase.perf.logging.b.u();
        Objects.requireNonNull(dataHolder);
        boolean storageFlag = ((BackgroundModel) dataHolder.value).storageFlag;

        // The result is folder, category name and front file name, joined with the platform
        // separator.
        frontPath = new StringBuilder()
                .append(FolderUtils.getFolderPath(context, storageFlag)).append(File.separator)
                .append(category.getCName())
                .append(File.separator)
                .append(image.getImgFrontOrig());

        return frontPath.toString();
    }

    public static String getBackImagePath(FragmentActivity context, Category category, Image image) {

        StringBuilder backPath;

        // Same lookup as getFrontImagePath; only the file name differs, taken from the image's
        // back original.
        ImageResizeRepository dataHolder = com.google.firebase.perf.logging.b.u();
        Objects.requireNonNull(dataHolder);
        boolean storageFlag = ((BackgroundModel) dataHolder.value).storageFlag;

        backPath = new StringBuilder()
                .append(FolderUtils.getFolderPath(context, storageFlag)).append(File.separator)
                .append(category.getCName())
                .append(File.separator)
                .append(image.getImgBackOrig());

        return backPath.toString();
    }

    public static Bitmap loadTransparentMask(Context context) {

        // getExternalFilesDir returns null when shared storage is unavailable, which would throw a
        // NullPointerException here.
        String internalFolderPath =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

        File maskedFile = new File(AnalyticsLogger.concatStrings(internalFolderPath, "./WebImages"));
        String maskPath = AnalyticsLogger.appendTwoStrings(new StringBuilder().append(maskedFile.getPath()), File.separator, "transparentMaskHit.png");

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // decodeFile returns null when the mask has not been saved yet or cannot be decoded.
        return BitmapFactory.decodeFile(maskPath, options);
    }

    /**
     * Maps a position on a 0 to 100 scale linearly onto 0..maxRange, which works out to position *
     * maxRange / 100; a maxRange of 0 returns 0 at once.
     */
    public static float mapValueInRange(float position, float maxRange) {
        float minRange = 0f;
        if (0 == maxRange) {
            return minRange;
        }
        float x1 = Math.min(minRange, maxPercent);
        float x2 = StrictMath.max(minRange, maxPercent);
        boolean xReversed = x1 != 0f;
        float y1 = Math.min(minRange, maxRange);
        float y2 = StrictMath.max(minRange, maxRange);
        // For a negative maxRange the result counts down from 0: position 25 with maxRange -2
        // gives offset 0.5 and returns -0.5.
        boolean yReversed = y1 != 0f;

        final float yRange = y2 - y1;
        final float xRange = x2 - x1;
        float offset = (position - x1) * yRange / xRange;
        if (xReversed) {
            offset = (x2 - position) * yRange / xRange;
        }
        return yReversed ? y2 - offset : y1 + offset;
    }

    /**
     * Keeps the aspect ratio: a 4000x3000 bitmap with limits of 1000x1000 has a ratio of 1.33,
     * which is above 1, so the height becomes 1000 / 1.33 = 750 and the result is 1000x750.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // Returned unchanged when both sides are strictly below the limits, and also when either
        // limit is zero or negative.
        if (originalWidth < maxWidth && originalHeight < maxHeight) {
            return bitmap;
        } else if (maxHeight > 0 && maxWidth > 0) {
            float ratio = (float) bitmap.getWidth()
                    / (float) bitmap.getHeight();
            if (((float) maxWidth / (float) maxHeight) > ratio) {
                maxWidth = (int) ((float) maxHeight * ratio);
            } else {
                maxHeight = (int) ((float) maxWidth / ratio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth,
                    maxHeight, true);
        }
        return bitmap;
    }

    /**
     * The source bitmap is recycled, so callers must use only the returned one.
     */
    public static Bitmap rotateBitmap(Bitmap mBitmap, int deg) {

        Matrix matrix = new Matrix();
        matrix.postRotate(deg);
        Bitmap rotatedImage = Bitmap.createBitmap(
                mBitmap, 0, 0, mBitmap.getWidth(),
                mBitmap.getHeight(), matrix, true
        );
        mBitmap.recycle();
        return rotatedImage;
    }

    public static void saveBooleanPreference(Context context, String PREFRENCE_NAME, boolean value) {
        // The preference file and the key share one name; apply writes asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFRENCE_NAME, value).apply();
    }

    public static Bitmap fixOrientation(Context context, Bitmap bitmap, Uri uri) {
        ExifInterface ei;

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // The stream constructor of ExifInterface needs API 24; older releases read the tags
            // from the uri's path instead.
            if (android.os.Build.VERSION.SDK_INT > 23) {
                ei = CompatApiHelper.createExifInterface(inputStream);
            } else {
                ei = new ExifInterface(uri.getPath());
            }
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing orientation tag counts as normal.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three rotations are handled; flipped or transposed orientations return the
            // bitmap as it is, and any failure returns the input unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateBitmap(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateBitmap(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateBitmap(bitmap, 270);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void saveTransparentMask(Context context, Bitmap bitmap, int flag) {

        // setConfig needs a mutable bitmap, so an immutable input is copied first.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(bitmap.getConfig(), true);
        }

        String internalFolderPath =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File maskedFile = new File(AnalyticsLogger.concatStrings(internalFolderPath, "./WebImages"));

        if (!maskedFile.exists()) {
            maskedFile.mkdirs();
        }

        String maskPath = null;
        // Only flags 0 and 1 set a path; any other value reaches the File constructor below with
        // null.
        if (flag == 0) {
            maskPath = AnalyticsLogger.appendTwoStrings(new StringBuilder().append(maskedFile.getPath()), File.separator, "transparentHit.png");
        } else if (flag == 1) {
            maskPath = AnalyticsLogger.appendTwoStrings(new StringBuilder().append(maskedFile.getPath()), File.separator, "transparentMaskHit.png");
        }

        File maskedFile2 = new File(maskPath);
        try {
            // PNG keeps the alpha channel and ignores the quality of 100. A write failure is
            // recorded to Crashlytics, and the scan below still runs.
            FileOutputStream fileOut = new FileOutputStream(maskedFile2);
            bitmap.setHasAlpha(true);
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
            fileOut.flush();
            fileOut.close();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        String[] paths = {maskedFile2.getAbsolutePath()};
        try {
            // Registers the written file with the media store; the listener passed in does nothing
            // when the scan completes.
            MediaScannerConnection.scanFile(context, paths, null, new MediaScanCompletedListener());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    static {
        new HashMap<>();
    }
}
