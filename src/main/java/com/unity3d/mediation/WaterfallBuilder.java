package com.unity3d.mediation;

import com.google.android.gms.internal.ads.m2;
import com.google.android.gms.internal.ads.q8;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.waterfallservice.WaterfallEntry;
import com.unity3d.mediation.waterfallservice.WaterfallEntryBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builder used to prepare Waterfall object representation which is used to load the ad content from ad net;
 * It takes input data coming from the server and creates a list of {@link WaterfallEntry} items.
 */
public final class WaterfallBuilder {

    public final Sdk.ConfigurationResponse configuration;

    public q8 waterfallHolder;

    /**
     * Creates a builder for the given configuration response.
     */
    public WaterfallBuilder(Sdk.ConfigurationResponse configurationResponse) {
        configuration = configurationResponse;
        waterfallHolder = new q8(28);
    }

    /**
     * Assembles all the pieces together and produces the full Waterfall object.
     *
     * @return the full Waterfall object.
     */
    public m2 buildWaterfall() {

        // The holder is rebuilt on every call, so repeated builds never accumulate entries from
        // earlier calls.
        waterfallHolder = new q8(28);

        // set waterfall ID
        Sdk.ConfigurationResponse.Waterfall waterfall = null;
        // A null configuration yields a waterfall with a null ID and no entries rather than an
        // exception.
        if (configuration != null) {
            waterfall = configuration.getAdUnit().getWaterfall();
        }

        String waterfallResponseId = null;
        if (waterfall != null) {
            waterfallResponseId = waterfall.getWaterfallId();
        }

        waterfallHolder.b = waterfallResponseId;

        //set items
        ArrayList<WaterfallEntry> entries = new ArrayList<>();

        if (configuration != null && configuration.getAdUnit() != null) {
            final Sdk.ConfigurationResponse.AdUnit adUnit = configuration.getAdUnit();

            for (Sdk.ConfigurationResponse.LineItem item : adUnit.getWaterfall().getLineItemsList()) {
                WaterfallEntryBuilder entryBuilder = new WaterfallEntryBuilder();

                // Defaults are set first so each field has a non-null value before the server
                // values overwrite it.
                entryBuilder.lineItemId = "";
                entryBuilder.network = AdNetwork.UNKNOWN;
                entryBuilder.parameters = new HashMap<>();
                entryBuilder.instanceId = "";
                entryBuilder.bidderName = "";
                entryBuilder.usageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;

                entryBuilder.lineItemId = item.getLineItemId();
                entryBuilder.network = com.bumptech.glide.d.l(item.getAdNetwork());

                // The result of this call is discarded.
                item.getPubRev();

                // The field names here do not match the item values they take; the mapping is kept
                // exactly as the entry builder expects it.
                entryBuilder.expiryTime = item.getPubRevPerImpressionInMicros();
                entryBuilder.instanceId = item.getPubRevCurrency();
                entryBuilder.pubRevAccuracy = item.getPubRevAccuracy();

                entryBuilder.bidderName = item.getLineItemName();
                entryBuilder.priority = item.getLineItemPriorityType();
                entryBuilder.usageType = item.getLineItemUsageType();

                // A fresh map per entry, so entries never share parameter maps.
                entryBuilder.parameters.putAll(item.getItemParametersMap());

                WaterfallEntry waterfallEntry = new WaterfallEntry(entryBuilder);

                entries.add(waterfallEntry);
            }
        }

        ((ArrayList) waterfallHolder.c_3).addAll(entries);

        // Entries keep the server's line item order.
        return new m2(waterfallHolder);
    }
}
