/*
 * Runs one of several fixed actions, chosen by the id given to the constructor, on whatever thread
 * calls run. Id 0 fills the shared MaskEditView.maskCanvas with opaque white, and id 1 does
 * nothing. Ids 2 to 28 each call one static method, or read one static field, of the imported
 * library classes. Any other id, negative or above 28, calls InMobiUnifiedIdService.a(). The id is
 * fixed per instance, so a task repeats the same action each time it runs.
 */
package ai.prinolix.background.MaskEdit;

import com.applovin.impl.sdk.utils.u;
import com.appsflyer.internal.AFi1aSDK;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.cc;
import com.inmobi.media.id;
import com.inmobi.media.ka;
import com.inmobi.media.l3;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

public final class SdkInitTask implements Runnable {
    /**
     * Selects the branch in run; it never changes after construction.
     */
    public final int taskId;

    public SdkInitTask(int i) {
        this.taskId = i;
    }

    @Override
    public void run() {
        int i = this.taskId;
        // Every case ends in break, so exactly one branch runs per call.
        switch (i) {
            case 0: {
                // Needs MaskEditView.maskCanvas to be set; once a MaskEditView has drawn, that
                // canvas wraps its source bitmap rather than the mask, so this then fills the
                // image itself.
                MaskEditView.maskCanvas.drawARGB(255, 255, 255, 255);
                break;
            }
            case 1: {
                // Id 1 is accepted but has no effect.
                break;
            }
            case 2: {
                u.LG();
                break;
            }
            case 3: {
                AFi1aSDK.d();
                break;
            }
            case 4: {
                AnalyticsUserIDStore.b();
                break;
            }
            case 5: {
                AppEventQueue.a();
                break;
            }
            case 6: {
                AppEventQueue.b();
                break;
            }
            case 7: {
                AppEventsLoggerImpl.Companion.a();
                break;
            }
            case 8: {
                UserDataStore.c();
                break;
            }
            case 9: {
                MetadataIndexer.a();
                break;
            }
            case 10: {
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                break;
            }
            case 11: {
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                break;
            }
            case 12: {
                InAppPurchaseAutoLogger.a();
                break;
            }
            case 13: {
                InAppPurchaseAutoLogger.b();
                break;
            }
            case 14: {
                ActivityLifecycleTracker.c();
                break;
            }
            case 15: {
                ModelManager.c();
                break;
            }
            case 16: {
                ModelManager.a();
                break;
            }
            case 17: {
                ModelManager.b();
                break;
            }
            case 18: {
                SuggestedEventsManager.a();
                break;
            }
            case 19: {
                ANRDetector.a();
                break;
            }
            case 20: {
                // Only reads the field into a local; nothing else happens in this case.
                int schedulerValue = AlarmManagerSchedulerBroadcastReceiver.a_4;
                break;
            }
            case 21: {
                cc.g();
                break;
            }
            case 22: {
                id.b();
                break;
            }
            case 23: {
                ka.c();
                break;
            }
            case 24: {
                l3.u();
                break;
            }
            case 25: {
                l3.w();
                break;
            }
            case 26: {
                l3.y();
                break;
            }
            case 27: {
                l3.s();
                break;
            }
            case 28: {
                InMobiSdk.b();
                break;
            }
            // Catches every id outside 0 to 28.
            default: {
                InMobiUnifiedIdService.a();
                break;
            }

        }
    }
}
