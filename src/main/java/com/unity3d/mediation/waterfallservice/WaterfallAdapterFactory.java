package com.unity3d.mediation.waterfallservice;

import ai.prinolix.background.Repositories.segmentation.SegmentationListener;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Interface for getting adapter instances for a particular mediation SDK.
 */
public interface WaterfallAdapterFactory
{
    /**
     * @param adNetwork The supported mediation SDK for which to get an adapter.
     * @return An adapter instance of the specified mediation SDK.
     * @throws IllegalArgumentException if not supported by this adapter provider.
     */
    SegmentationListener getAdapter(AdNetwork adNetwork);
}
