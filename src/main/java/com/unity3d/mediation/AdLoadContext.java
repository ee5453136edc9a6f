package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * Holds what is needed to finish loading an ad unit once a line item of its waterfall has loaded.
 */
public final class AdLoadContext implements LoadRequestContext {

    /**
     * All three fields are read back by the waterfall callback when a line item loads; the
     * configuration must be non-null there.
     */
    public final BaseAdUnit adUnit;
    public final Sdk.ConfigurationResponse configuration;
    public final AdLoadListener adLoadListener;

    public AdLoadContext(BaseAdUnit adUnit, Sdk.ConfigurationResponse configuration, AdLoadListener adLoadListener) {
        this.adUnit = adUnit;
        this.configuration = configuration;
        this.adLoadListener = adLoadListener;
    }
}
