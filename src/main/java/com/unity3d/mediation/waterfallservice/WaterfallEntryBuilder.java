/*
 * Mutable holder whose public fields WaterfallEntry's constructor reads one by one; parameters is
 * copied there into a new HashMap, so it must be set to a non-null map before building.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

/**
 * Builder for an entry in a waterfall.
 */
public final class WaterfallEntryBuilder
{
    public String lineItemId;
    public AdNetwork network;
    public HashMap parameters;
    public long expiryTime;
    public String instanceId;
    public Enums.PubRevAccuracy pubRevAccuracy;
    public String bidderName;
    public Enums.LineItemPriority priority;
    public Enums.UsageType usageType;
}
