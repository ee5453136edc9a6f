/*
 * Fetches an ad unit's configuration from the instantiation service and checks it before returning
 * it. Tracking events mark the request being sent, failing on I/O, and succeeding after checks.
 * The tracking handler may be null, in which case tracking is skipped. Every failure reaches the
 * caller as a LoadException: configuration problems become NETWORK_ERROR and anything else becomes
 * UNKNOWN.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.TrackingHandler;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;

import java.io.IOException;
import java.util.ArrayList;

public final class ConfigurationFetcher implements ConfigurationSource {

    public final InstantiationService instantiationService;
    public final TrackingHandler trackingHandler;

    public ConfigurationFetcher(InstantiationServiceClient instantiationService, TrackingService trackingHandler) {
        this.instantiationService = instantiationService;
        this.trackingHandler = trackingHandler;
    }

    /**
     * Returns the response only if it names an ad unit and that unit's format matches the
     * requested one. A missing ad unit, a format mismatch and a connectivity failure all surface
     * as LoadException with NETWORK_ERROR.
     */
    @Override
    public final Sdk.ConfigurationResponse getConfiguration(BaseAdUnit baseAdUnit, String sessionId, ArrayList lineItemIds, String eventTrackId) throws LoadException {
        Enums.AdUnitFormat adUnitFormat;
        LoadError loadError;
        try {
            Sdk.ConfigurationResponse response = fetchConfiguration(baseAdUnit, lineItemIds, sessionId, eventTrackId);
            // Logs the whole response at the finest logging level, before any validation.
            Logger.finer(response.toString());
            Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
            if (adUnit != null) {
                Enums.AdUnitFormat responseFormat = adUnit.getAdUnitFormat();
                // Maps the requested format by enum ordinal: 1 is REWARDED, 2 is INTERSTITIAL, 3
                // is BANNER, and any other value is UNRECOGNIZED. This depends on the declaration
                // order of the ad unit's format enum. For example, with ordinal 2 and a response
                // format of REWARDED, the check below throws.
                int i = baseAdUnit.getAdUnitFormat().ordinal();
                if (i == 1) {
                    adUnitFormat = Enums.AdUnitFormat.REWARDED;
                } else if (i == 2) {
                    adUnitFormat = Enums.AdUnitFormat.INTERSTITIAL;
                } else if (i != 3) {
                    adUnitFormat = Enums.AdUnitFormat.UNRECOGNIZED;
                } else {
                    adUnitFormat = Enums.AdUnitFormat.BANNER;
                }
                if (!responseFormat.equals(adUnitFormat)) {
                    throw new ConfigurationException("Requested Ad Unit has incorrect format.");
                }
                TrackingHandler trackingHandler = this.trackingHandler;
                // The success event is tracked only after the format check passes, so a mismatch
                // records REQUESTED without any SUCCESS.
                if (!(trackingHandler == null)) {
                    ((TrackingService) trackingHandler).trackAdUnitAction(((MediationInitializer) baseAdUnit.initializer).initializationId, baseAdUnit.getAdUnitId(), AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, sessionId, eventTrackId);
                }
                return response;
            }
            throw new ConfigurationException("Requested Ad Unit was not found.");
        } catch (ConfigurationException e) {
            // Both ConfigurationExceptions thrown above land here, as does an I/O failure from
            // fetchConfiguration. All are reported as NETWORK_ERROR, with the cause's text in the
            // message.
            throw new LoadException(LoadError.NETWORK_ERROR, "Exception raised while retrieving the Ad Unit Configuration: " + e);
        } catch (Exception e2) {
            // Any other exception becomes UNKNOWN, for example a ClassCastException from the casts
            // to MediationInitializer or TrackingService.
            loadError = LoadError.UNKNOWN;
            throw new LoadException(loadError, "Unknown error occurred while making load request in ad unit: " + e2);
        }
    }

    /**
     * Records REQUESTED before the call and REQUESTED_FAILED on IOException, then wraps the
     * IOException with its cause. Exceptions other than IOException pass through without a FAILED
     * event.
     */
    public final Sdk.ConfigurationResponse fetchConfiguration(BaseAdUnit baseAdUnit, ArrayList lineItemIds, String sessionId, String eventTrackId) throws ConfigurationException {
        TrackingHandler trackingHandler = this.trackingHandler;
        try {
            if (!(trackingHandler == null)) {
                ((TrackingService) trackingHandler).trackAdUnitAction(((MediationInitializer) baseAdUnit.initializer).initializationId, baseAdUnit.getAdUnitId(), AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUESTED, sessionId, eventTrackId);
            }
            // Sends the initializer's current initializationId, the privacy settings, and the
            // scrub_pii flag from the "unity_mediation_data+privacy" preferences. The flag is
            // false when it was never stored.
            return this.instantiationService.requestConfiguration(((MediationInitializer) baseAdUnit.initializer).initializationId, baseAdUnit.getAdUnitId(), baseAdUnit.adUnitInfo, lineItemIds, DataPrivacy.getPrivacySettings(baseAdUnit.context), baseAdUnit.context.getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false), eventTrackId);
        } catch (IOException e) {
            if (!(trackingHandler == null)) {
                ((TrackingService) trackingHandler).trackAdUnitAction(((MediationInitializer) baseAdUnit.initializer).initializationId, baseAdUnit.getAdUnitId(), AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED, sessionId, eventTrackId);
            }
            throw new ConfigurationException("Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }
}
