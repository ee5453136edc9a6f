/*
 * Gathers unrelated background jobs behind one Callable, chosen by the integer kind passed to the
 * constructor along with an untyped source object and argument. call() handles most kinds inline
 * and routes the list-returning kinds 0, 7 and 8 to fetch() and the Task-returning kinds 4 and 6
 * to runTask(). Each helper switches on kind again, so a kind lands on the right helper branch
 * only when it arrives through call(). The jobs include reading RecentEntity rows from Room,
 * decoding a bitmap from a URL, refreshing a per-Context cache, sending or deleting cached
 * Crashlytics reports, and HMS ML image and text analysis. Any Throwable leaves call() as the same
 * object through sneakyThrow.
 */
package ai.prinolix.custom.data.database.room;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.work.impl.l;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.m2;
import com.google.android.gms.internal.ads.p4;
import com.google.android.gms.internal.ads.q8;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbwe;
import com.google.android.gms.internal.ads.zzbwf;
import com.google.android.gms.internal.ads.zzbwi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.o;
import com.google.firebase.crashlytics.internal.common.r;
import com.google.firebase.crashlytics.internal.common.u;
import com.huawei.hms.ml.common.ocr.TextDetectorOptionsParcel;
import com.huawei.hms.ml.common.ocr.TextParcel;
import com.huawei.hms.mlkit.imagesuperresolution.common.IsrOptionsParcel;
import com.huawei.hms.mlsdk.classification.internal.client.NativeCloudImageLabeler;
import com.huawei.hms.mlsdk.classification.internal.client.NativeOnDeviceImageLabeler;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imagesuperresolution.MLImageSuperResolutionAnalyzer;
import com.huawei.hms.mlsdk.productvisionsearch.cloud.MLRemoteProductVisionSearchAnalyzer;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.internal.client.LocalTextAnalyzer;
import com.huawei.hms.mlsdk.text.internal.client.TextAnalyzer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ai.prinolix.custom.data.database.entity.RecentEntity;

public final class RecentQueryCallable implements Callable {

    /**
     * Values other than 0 to 10 fall to the default text-recognition branch of call().
     */
    public final int kind;
    /**
     * Cast to a different type for each kind, so a kind paired with the wrong object fails with
     * ClassCastException at the cast inside call().
     */
    public final Object source;
    public final Object argument;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    return fetch();
                case 1:
                    Bitmap bitmap = BitmapFactory.decodeStream(((URL) this.argument).openStream());
                    // DENSITY_DEFAULT is 160 dpi, so the drawable built against the system
                    // Resources scales the image as a medium-density asset.
                    bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                    return new BitmapDrawable(Resources.getSystem(), bitmap);
                case 2:
                    zzbwi cache = (zzbwi) this.source;
                    zzbwf info;
                    Context context = (Context) this.argument;
                    p4 entry = (p4) cache.a.get(context);
                    // A fresh zzbwe is built from the context alone when no p4 exists for this
                    // context or when entry.a plus the zzbel.zza value is below the current time.
                    // For example, with 1000 plus 500 against a clock of 1600, 1500 < 1600, so the
                    // builder starts over. Otherwise entry.b is passed to the builder.
                    if (entry == null || entry.a + ((Long) zzbel.zza.zze()).longValue() < zzt.zzB().currentTimeMillis()) {
                        info = new zzbwe(context).zza();
                    } else {
                        zzbwe builder = new zzbwe(context, entry.b);
                        info = builder.zza();
                    }
                    // Both paths store a new p4 that wraps the result under the same context,
                    // replacing any earlier entry.
                    cache.a.put(context, new p4(info));
                    return info;
                case 3:
                    ((Runnable) this.argument).run();
                    return null;
                case 4:
                    return runTask();
                case 5:
                    o.a((o) this.source, (String) this.argument, Boolean.FALSE);
                    return null;
                case 6:
                    return runTask();
                case 7:
                    return fetch();
                case 8:
                    return fetch();
                case 9:
                    IsrOptionsParcel isrOptionsParcel = new IsrOptionsParcel(MLImageSuperResolutionAnalyzer.a(), MLImageSuperResolutionAnalyzer.a((MLImageSuperResolutionAnalyzer) this.source).getScale());
                    MLImageSuperResolutionAnalyzer analyzer = (MLImageSuperResolutionAnalyzer) this.source;
                    // The frame is converted by a(analyzer, frame) and sent, together with the app
                    // context and the options parcel built above, to the b() instance of the
                    // imagesuperresolution package. The static a then maps the reply into the
                    // returned result.
                    return MLImageSuperResolutionAnalyzer.a(com.huawei.hms.mlsdk.imagesuperresolution.b.b().a(MLImageSuperResolutionAnalyzer.b(analyzer).getAppContext(), MLImageSuperResolutionAnalyzer.a(analyzer, (MLFrame) this.argument), isrOptionsParcel));
                case 10:
                    return MLRemoteProductVisionSearchAnalyzer.a((MLRemoteProductVisionSearchAnalyzer) this.source, (MLFrame) this.argument);
                default:
                    LocalTextAnalyzer localTextAnalyzer = (LocalTextAnalyzer) this.source;
                    // An unavailable analyzer yields an empty MLText instead of an exception, the
                    // same result as a recognition that finds nothing.
                    if (!localTextAnalyzer.isAvailable()) {
                        return new MLText();
                    }
                    Bundle bundle = localTextAnalyzer.hmsMLApp.toBundle();
                    // The app bundle is passed twice: once as the call's own bundle and once
                    // inside the TextDetectorOptionsParcel, beside the language and OCR mode.
                    TextParcel textParcel = TextAnalyzer.getInstance().recognizeWithBitmap(localTextAnalyzer.hmsMLApp.getAppContext(), bundle, com.huawei.hms.mlsdk.text.internal.client.d.a((MLFrame) this.argument), new TextDetectorOptionsParcel(localTextAnalyzer.setting.getLanguage(), localTextAnalyzer.setting.getOCRMode(), localTextAnalyzer.hmsMLApp.toBundle()));
                    // A null parcel, a null block list or zero blocks each map to an empty MLText.
                    // Only a parcel with at least one block builds text from getText() and d.c.
                    return (textParcel == null || textParcel.getBlocks() == null || textParcel.getBlocks().size() == 0) ? new MLText() : new MLText(textParcel.getText(), com.huawei.hms.mlsdk.text.internal.client.d.c(textParcel));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the original Throwable is
        // thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(th) even though the method never returns.
        throw (T) thrown;
    }

    public RecentQueryCallable(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Serves kinds 0, 7 and 8 for call(). Here any kind other than 0 or 7 reaches the on-device
     * labeler branch.
     */
    public final List fetch() throws Exception {
        switch (this.kind) {
            case 0:
                // The argument must be a RoomSQLiteQuery. The finally block releases it right
                // after closing the cursor, whether reading succeeded or threw.
                Cursor cursor = DBUtil.query(((RecentDao_Impl) this.source).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws IllegalArgumentException before any row is read.
                    int idxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idx");
                    int sourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_type");
                    int featureIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feature_identifier");
                    int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int isPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
                    // The list is presized to the row count, and an empty result yields an empty
                    // list rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Any non-zero is_premium reads as true, so 1 or 2 give true and only 0
                        // gives false.
                        arrayList.add(new RecentEntity(cursor.getString(idxIndex), cursor.getString(sourceTypeIndex), cursor.getString(featureIdentifierIndex), cursor.getString(thumbIndex), cursor.getString(imageIndex), cursor.getInt(isPremiumIndex) != 0, cursor.getLong(timeStampIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            case 7:
                try {
                    // When fingerprint verification is on, a null or empty certificate fingerprint
                    // ends the request with MLException code 2 before any labeling is attempted.
                    if (((NativeCloudImageLabeler) this.source).setting.isEnableFingerprintVerification()) {
                        String certFingerprint = ((NativeCloudImageLabeler) this.source).app.getAppSetting().getCertFingerprint();
                        if (certFingerprint == null || certFingerprint.isEmpty()) {
                            throw new MLException("Failed to detect cloud classification.", 2);
                        }
                    }
                    return ((NativeCloudImageLabeler) this.source).getClassifications((Bitmap) this.argument);
                } catch (IOException unused) {
                    throw new MLException("Failed to detect cloud classification.", 2);
                }
            default:
                // Reached by kind 8 through call(). This branch takes an MLFrame, while the cloud
                // branch takes a Bitmap.
                return ((NativeOnDeviceImageLabeler) this.source).getClassifications((MLFrame) this.argument);
        }
    }

    /**
     * Serves kinds 4 and 6. Kind 4 sends or deletes cached crash reports depending on the Boolean
     * argument, and every other kind hands source and argument to the static r.a and returns its
     * Task.
     */
    public final Task runTask() {
        switch (this.kind) {
            case 4:
                Boolean bool = (Boolean) this.argument;
                // True takes the send path: f.trySetResult(null) is called on the u object, then
                // the Task in sendHolder.b continues on the executor from o.e.a.
                if (bool.booleanValue()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    m2 sendHolder = (m2) this.source;
                    u dataCollection = ((o) sendHolder.c).b;
                    if (!bool.booleanValue()) {
                        dataCollection.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    dataCollection.f.trySetResult(null);
                    Executor executor = (Executor) ((o) sendHolder.c).e.a;
                    // onSuccessTask runs the SendReportsContinuation only if the Task in
                    // sendHolder.b succeeds. A failure is passed through to the returned Task.
                    return ((Task) sendHolder.b).onSuccessTask(executor, new com.google.firebase.crashlytics.internal.common.SendReportsContinuation(12, this, executor));
                }
                // The delete path logs at VERBOSE (2), while the send path logs at DEBUG (3).
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                }
                m2 deleteHolder = (m2) this.source;
                o controller = (o) deleteHolder.c;
                com.facebook.internal.instrument.b filter = o.r;
                for (File file : (List<File>) com.google.firebase.crashlytics.internal.persistence.b.w(((File) controller.g.c).listFiles(filter))) {
                    // The boolean from delete() is ignored, so a file that cannot be removed is
                    // left in place without an error.
                    file.delete();
                }
                com.google.firebase.crashlytics.internal.persistence.b storage = ((com.google.firebase.crashlytics.internal.persistence.a) ((o) deleteHolder.c).m.c).b;
                // The same listing and a.a pass is repeated for each of the storage directories e,
                // f and g.
                com.google.firebase.crashlytics.internal.persistence.a.a(com.google.firebase.crashlytics.internal.persistence.b.w(((File) storage.e).listFiles()));
                com.google.firebase.crashlytics.internal.persistence.a.a(com.google.firebase.crashlytics.internal.persistence.b.w(((File) storage.f).listFiles()));
                com.google.firebase.crashlytics.internal.persistence.a.a(com.google.firebase.crashlytics.internal.persistence.b.w(((File) storage.g).listFiles()));
                ((o) deleteHolder.c).q.trySetResult(null);
                // After q.trySetResult(null), the delete path returns an already completed Task
                // holding null. The send path's Task completes only after its continuation runs.
                return Tasks.forResult(null);
            default:
                r target = (r) this.source;
                l value = (l) this.argument;
                return r.a(target, value);
        }
    }
}
