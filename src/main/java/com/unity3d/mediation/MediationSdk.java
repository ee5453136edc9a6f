/*
 * Builds the mediation SDK's object graph in one constructor. A single HTTP client, retry manager,
 * device info and serviceComponent are created first and shared by the diagnostics tracker,
 * tracking service, server-to-server sender and instantiation client. These feed the initializer,
 * the configuration fetcher and the ad request handler. Each object is built after the ones it
 * takes. The fixed thread pool is shared by the initializer and the waterfall manager.
 */
package com.unity3d.mediation;

import android.content.Context;

import ai.prinolix.background.utilities.download.DownloadManager;
import androidx.media2.exoplayer.external.util.Scheduler;
import androidx.sqlite.db.ServiceComponent;
import com.google.firebase.crashlytics.internal.common.ClientComponent;
import com.google.firebase.installations.WorkerThreadFactory;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.s2s.S2sCallbackSender;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingHttpClient;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.utilities.ReferenceHolder;
import com.unity3d.mediation.waterfallservice.WaterfallManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class MediationSdk implements SdkContract {
    public static MediationSdk instance;
    /**
     * Eight worker threads from WorkerThreadFactory. This field initializer runs before the
     * constructor body, so the executor already exists when it is passed on below.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(8, new WorkerThreadFactory());
    public final RetryManager retryManager;
    public final DeviceInfo deviceInfo;
    public final DiagnosticsTracker eventTracker;
    public final TrackingService trackingEventSender;
    public final S2sCallbackSender serverToServerClient;
    public final ReferenceHolder referenceHolder;
    public final HeaderBiddingTokenCollector adapterRegistry;
    public final MediationInitializer initializationManager;
    public final ConfigurationFetcher configurationFetcher;
    public final AdRequestHandler waterfallManager;

    public MediationSdk(Context context) {
        try {
            TrackingHttpClient trackingHttpClient = new TrackingHttpClient();
            this.retryManager = new RetryManager();
            // One serviceComponent instance is shared by the diagnostics tracker, tracking
            // service, S2S sender and instantiation client.
            ServiceComponent serviceComponent = new ServiceComponent(1);
            this.deviceInfo = new DeviceInfo(context);
            this.eventTracker = new DiagnosticsTracker(trackingHttpClient, serviceComponent, this.deviceInfo);
            this.trackingEventSender = new TrackingService(serviceComponent, trackingHttpClient, this.eventTracker, this.deviceInfo, this.retryManager);
            this.serverToServerClient = new S2sCallbackSender(serviceComponent, trackingHttpClient, this.retryManager);
            ReferenceHolder referenceHolder = new ReferenceHolder();
            // The holder gets an empty AtomicReference before it is shared, so the instantiation
            // client receives a holder whose reference object is non-null.
            referenceHolder.reference = new AtomicReference<>();
            this.referenceHolder = referenceHolder;
            InstantiationServiceClient instantiationServiceClient = new InstantiationServiceClient(trackingHttpClient, serviceComponent, this.eventTracker, this.referenceHolder, this.deviceInfo,
                    new ClientComponent(8));
            this.adapterRegistry = new HeaderBiddingTokenCollector(this.eventTracker);
            DownloadManager downloadManager = new DownloadManager(context);
            Scheduler scheduler = new Scheduler(2);
            // this is passed as the parent while the constructor is still running. The initializer
            // must not rely on configurationFetcher or waterfallManager, which are assigned only
            // after this line.
            this.initializationManager = new MediationInitializer(this, instantiationServiceClient, this.adapterRegistry, this.trackingEventSender, this.eventTracker, downloadManager, scheduler, this.executor, context);
            this.configurationFetcher = new ConfigurationFetcher(instantiationServiceClient, this.trackingEventSender);
            this.waterfallManager = new AdRequestHandler(this.eventTracker, this.trackingEventSender, new WaterfallManager(this.executor, this.eventTracker), this.initializationManager);
        } catch (Throwable throwable) {
            // Any failure, checked or not, reaches the caller as the original exception, not
            // wrapped. The RuntimeException return type lets the code write throw here so the
            // compiler accepts it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original object is thrown.
        throw (T) thrown;
    }
}
