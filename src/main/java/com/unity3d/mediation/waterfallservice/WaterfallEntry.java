package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

/**
 * Defines an entry in a waterfall list.
 */
public final class WaterfallEntry
{
    // data:
    public final String lineItemId;
    /**
     * Entries are read by the load task after construction; only the parameters map is copied.
     */
    public final AdNetwork network;
    public final HashMap parameters;
    public final long expiryTime;
    public final String instanceId;
    public final Enums.PubRevAccuracy pubRevAccuracy;
    public final String bidderName;
    public final Enums.LineItemPriority priority;
    public final Enums.UsageType usageType;

    /**
     * Creates a WaterfallEntry from the builder construction parameters.
     *
     * @param builder The values to use for this object.
     */
    public WaterfallEntry(WaterfallEntryBuilder builder)
    {
        this.lineItemId = builder.lineItemId;
        this.network = builder.network;
        // The map is copied, so later changes to the builder's map do not reach this entry; a null
        // map throws NullPointerException here.
        this.parameters = new HashMap<>(builder.parameters);
        this.expiryTime = builder.expiryTime;
        this.instanceId = builder.instanceId;
        this.pubRevAccuracy = builder.pubRevAccuracy;
        this.bidderName = builder.bidderName;
        this.priority = builder.priority;
        this.usageType = builder.usageType;
    }
}
