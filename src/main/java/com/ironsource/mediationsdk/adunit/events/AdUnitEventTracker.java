/*
 * Turns ad-lifecycle events into numbered analytics records for one ad unit. The constructor fills
 * four tables, one per ad unit type, that map each AdEvent to an EventCode holding two codes. It
 * also picks the events-manager singleton that will receive the records, then builds the per-phase
 * helpers (init, load, show, troubleshoot, reload, click) with a reference back to this tracker.
 * reportEvent looks the event up in the table for this tracker's ad unit, lets sourceType choose
 * one code, merges provider and caller data into a JSON payload and hands the record to the chosen
 * manager. An event that resolves to -1 is dropped.
 */
package com.ironsource.mediationsdk.adunit.events;

import static com.ironsource.mediationsdk.adunit.events.AdEvent.*;

import com.ironsource.environment.events.EventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Each instance is bound to one ad unit and one source type, both final, so another unit or source
 * needs a new tracker. All four tables are built every time, though reportEvent reads only the one
 * matching adUnit.
 */
public final class AdUnitEventTracker {
    /**
     * Tables keyed by AdEvent. Rewarded codes use 1xxx and 81xxx, interstitial 2xxx and 82xxx,
     * banner 3xxx and 83xxx, native 4xxx and 84xxx, while 88001 and 88002 recur across tables.
     * These are public, mutable HashMaps, so entries changed after construction change what
     * reportEvent sends.
     */
    public final HashMap<AdEvent, EventCode> rewardedCodes;
    public final HashMap<AdEvent, EventCode> interstitialCodes;
    public final HashMap<AdEvent, EventCode> bannerCodes;
    public final HashMap<AdEvent, EventCode> nativeCodes;
    /**
     * Receives every EventData that reportEvent builds; chosen once in the constructor from
     * adUnit.
     */
    public final BaseEventsManager eventReporter;
    public final IronSource.AD_UNIT adUnit;
    /**
     * Passed to EventCode.getId to pick one of the two codes stored per event, so the same event
     * can map to different numbers, or to -1 and no record, depending on this value.
     */
    public final SourceType sourceType;
    /**
     * Not final: it may be replaced or set to null after construction, and when null the payload
     * holds only the caller's extra data.
     */
    public AdDataProvider dataProvider;
    /**
     * Per-phase helpers, each created with this tracker at the end of the constructor; they are
     * public and reassignable.
     */
    public InitEvents initEvents;
    public LoadEvents loadEvents;
    public ShowEvents showEvents;
    public TroubleshootEvents troubleshootEvents;
    public ReloadEvents reloadEvents;
    public ClickEvents clickEvents;

    public AdUnitEventTracker(IronSource.AD_UNIT adUnit, SourceType sourceType, AdDataProvider dataProvider) {
        this.adUnit = adUnit;
        this.sourceType = sourceType;
        this.dataProvider = dataProvider;
        // Rewarded video and offerwall share the rewarded-video manager, and every other unit,
        // banner and native included, reports through the interstitial manager. Both are
        // process-wide singletons, so many trackers feed the same manager. reportEvent has no
        // table for OFFERWALL, so a tracker for that unit never sends anything here.
        eventReporter = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL) ? RewardedVideoEventsManager.getInstance() : InterstitialEventsManager.getInstance();
        interstitialCodes = new HashMap<>();
        interstitialCodes.put(INIT_STARTED, new EventCode(82312,-1));
        interstitialCodes.put(INIT_ENDED, new EventCode(82313,-1));
        // SESSION_CAPPED stores -1 in the first slot and 2401 in the second, so it is sent only
        // when sourceType selects the second slot. PLACEMENT_CAPPED on the next line is the
        // reverse.
        interstitialCodes.put(SESSION_CAPPED, new EventCode(-1,2401));
        interstitialCodes.put(PLACEMENT_CAPPED, new EventCode(2400,-1));
        interstitialCodes.put(AUCTION_REQUEST, new EventCode(2000,-1));
        interstitialCodes.put(AUCTION_SUCCESS, new EventCode(2301,-1));
        interstitialCodes.put(AUCTION_FAILED, new EventCode(2300,-1));
        interstitialCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(2310,-1));
        interstitialCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(2311,-1));
        // INIT_SUCCESS and INIT_FAILED hold -1 in both slots, here and in the other three tables.
        // They are keys, but reportEvent drops them whatever the source type.
        interstitialCodes.put(INIT_SUCCESS, new EventCode(-1,-1));
        interstitialCodes.put(INIT_FAILED, new EventCode(-1,-1));
        interstitialCodes.put(SHOW_AD_SUCCESS, new EventCode(-1,2202));
        interstitialCodes.put(AD_OPENED, new EventCode(-1,2005));
        interstitialCodes.put(AD_CLOSED, new EventCode(-1,2204));
        interstitialCodes.put(AD_CLICKED, new EventCode(-1,2006));
        // LOAD_AD carries a code in both slots (2001, 2002), so a load is reported for either
        // source type, each with its own number.
        interstitialCodes.put(LOAD_AD, new EventCode(2001,2002));
        interstitialCodes.put(LOAD_AD_SUCCESS, new EventCode(2004,2003));
        interstitialCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(2110,2200));
        interstitialCodes.put(LOAD_AD_NO_FILL, new EventCode(-1,2213));
        interstitialCodes.put(SHOW_AD, new EventCode(2100,2201));
        interstitialCodes.put(SHOW_AD_FAILED, new EventCode(2111,2203));
        interstitialCodes.put(AD_UNIT_CAPPED, new EventCode(2303,-1));
        interstitialCodes.put(COLLECT_TOKEN, new EventCode(2320,-1));
        interstitialCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(2321,-1));
        interstitialCodes.put(COLLECT_TOKENS_FAILED, new EventCode(2322,-1));
        interstitialCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(2020,-1));
        interstitialCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(2021,-1));
        interstitialCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(2022,-1));
        interstitialCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(2023,-1));
        // Troubleshooting entries repeat one code in both slots, so they report the same number
        // regardless of sourceType.
        interstitialCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(82040,82040));
        interstitialCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(82041,82041));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(82050,82050));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(82051,82051));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(82060,82060));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(82061,82061));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(82070,82070));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(82071,82071));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCode(82074,82074));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(82073,82073));
        interstitialCodes.put(TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCode(82075,82075));
        interstitialCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(82072,82072));
        interstitialCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001,88001));
        interstitialCodes.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCode(88002,88002));
        // Unlike the other troubleshooting entries, this one holds -1 in the second slot, so it is
        // sent for only one source type.
        interstitialCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(82317, -1));

        // The rewarded table has keys the interstitial table lacks, such as AD_VISIBLE,
        // AD_STARTED, AD_ENDED, AD_REWARDED, the two availability changes, LOAD_AD_FAILED and
        // SHOW_AD_CHANCE. Reporting one of these from a tracker of another unit finds no key and
        // is dropped.
        rewardedCodes = new HashMap<>();
        rewardedCodes.put(INIT_STARTED, new EventCode(81312,-1));
        rewardedCodes.put(INIT_ENDED, new EventCode(81313,-1));
        rewardedCodes.put(SESSION_CAPPED, new EventCode(-1,1401));
        rewardedCodes.put(PLACEMENT_CAPPED, new EventCode(1400,-1));
        rewardedCodes.put(AUCTION_REQUEST, new EventCode(1300,-1));
        rewardedCodes.put(AUCTION_SUCCESS, new EventCode(1302,-1));
        rewardedCodes.put(AUCTION_FAILED, new EventCode(1301,-1));
        rewardedCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(1310,-1));
        rewardedCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(1311,-1));
        rewardedCodes.put(INIT_SUCCESS, new EventCode(-1,-1));
        rewardedCodes.put(INIT_FAILED, new EventCode(-1,-1));
        rewardedCodes.put(AD_VISIBLE, new EventCode(-1,1206));
        rewardedCodes.put(AD_OPENED, new EventCode(-1,1005));
        rewardedCodes.put(AD_CLOSED, new EventCode(-1,1203));
        rewardedCodes.put(AD_STARTED, new EventCode(-1,1204));
        rewardedCodes.put(AD_ENDED, new EventCode(-1,1205));
        rewardedCodes.put(AD_CLICKED, new EventCode(-1,1006));
        rewardedCodes.put(AD_REWARDED, new EventCode(-1,1010));
        // Both availability events carry a code in each slot, so they are reported for either
        // source type.
        rewardedCodes.put(AD_AVAILABILITY_CHANGED_TRUE, new EventCode(1111,1207));
        rewardedCodes.put(AD_AVAILABILITY_CHANGED_FALSE, new EventCode(1112,1208));
        rewardedCodes.put(LOAD_AD, new EventCode(1000,1001));
        rewardedCodes.put(LOAD_AD_SUCCESS, new EventCode(1003,1002));
        rewardedCodes.put(LOAD_AD_FAILED, new EventCode(-1,1200));
        rewardedCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(1220,1212));
        rewardedCodes.put(LOAD_AD_NO_FILL, new EventCode(-1,1213));
        rewardedCodes.put(SHOW_AD, new EventCode(1100,1201));
        rewardedCodes.put(SHOW_AD_CHANCE, new EventCode(-1,1209));
        rewardedCodes.put(SHOW_AD_FAILED, new EventCode(1113,1202));
        rewardedCodes.put(AD_UNIT_CAPPED, new EventCode(1303,-1));
        rewardedCodes.put(COLLECT_TOKEN, new EventCode(1320,-1));
        rewardedCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(1321,-1));
        rewardedCodes.put(COLLECT_TOKENS_FAILED, new EventCode(1322,-1));
        rewardedCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(1020,-1));
        // From here the rewarded table repeats the instance token codes in both slots, whereas the
        // interstitial table keeps -1 in the second slot.
        rewardedCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(1021,1021));
        rewardedCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(1022,1022));
        rewardedCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(1023,1023));
        rewardedCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(81040,81040));
        rewardedCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(81041,81041));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(81050,81050));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(81051,81051));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(81060,81060));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(81061,81061));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(81070,81070));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(81071,81071));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCode(81074,81074));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(81073,81073));
        rewardedCodes.put(TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCode(81075,81075));
        rewardedCodes.put(TROUBLESHOOT_LOAD_FAILED, new EventCode(81001,81001));
        rewardedCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(81072,81072));
        // 88001 is identical in all four tables, so this event carries no unit-specific number.
        rewardedCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001,88001));
        rewardedCodes.put(TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCode(81318,81318));
        rewardedCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(81317, -1));
        rewardedCodes.put(TROUBLESHOOT_AD_EXPIRED, new EventCode(81323, 81323));


        //Banner
        bannerCodes = new HashMap<>();
        // The banner table has no SESSION_CAPPED, SHOW_AD or SHOW_AD_FAILED entries. It adds
        // reload, destroy, skip-reload and screen events, and its RELOAD_* keys exist in no other
        // table.
        bannerCodes.put(INIT_STARTED, new EventCode(83312,-1));
        bannerCodes.put(INIT_ENDED, new EventCode(83313,-1));
        bannerCodes.put(PLACEMENT_CAPPED, new EventCode(3400,-1));
        bannerCodes.put(AUCTION_REQUEST, new EventCode(3500,-1));
        bannerCodes.put(AUCTION_SUCCESS, new EventCode(3502,-1));
        bannerCodes.put(AUCTION_FAILED, new EventCode(3501,-1));
        bannerCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(3510,-1));
        bannerCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(3511,-1));
        bannerCodes.put(INIT_SUCCESS, new EventCode(-1,-1));
        bannerCodes.put(INIT_FAILED, new EventCode(-1,-1));
        bannerCodes.put(AD_OPENED, new EventCode(3119,3009));
        bannerCodes.put(AD_CLICKED, new EventCode(3112,3008));
        bannerCodes.put(LOAD_AD, new EventCode(3001,3002));
        bannerCodes.put(RELOAD_AD, new EventCode(3011,3012));
        bannerCodes.put(LOAD_AD_SUCCESS, new EventCode(3110,3005));
        bannerCodes.put(RELOAD_AD_SUCCESS, new EventCode(3116,3015));
        bannerCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(3111,3300));
        bannerCodes.put(RELOAD_AD_FAILED_WITH_REASON, new EventCode(3201,3301));
        bannerCodes.put(LOAD_AD_NO_FILL, new EventCode(-1,3306));
        bannerCodes.put(RELOAD_AD_NO_FILL, new EventCode(-1,3307));
        bannerCodes.put(AD_UNIT_CAPPED, new EventCode(3506,-1));
        bannerCodes.put(COLLECT_TOKEN, new EventCode(3520,-1));
        bannerCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(3521,-1));
        bannerCodes.put(COLLECT_TOKENS_FAILED, new EventCode(3522,-1));
        bannerCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(3020, -1));
        bannerCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(3021, 3021));
        bannerCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(3022, 3022));
        bannerCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(3023, 3023));
        bannerCodes.put(DESTROY_AD, new EventCode(3100,3305));
        bannerCodes.put(SKIP_RELOAD_AD, new EventCode(3200,-1));
        bannerCodes.put(AD_LEFT_APPLICATION, new EventCode(3115,3304));
        bannerCodes.put(AD_PRESENT_SCREEN, new EventCode(3113,3302));
        bannerCodes.put(AD_DISMISS_SCREEN, new EventCode(3114,3303));
        bannerCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(83040,83040));
        bannerCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(83041,83041));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(83050,83050));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(83051,83051));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(83060,83060));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(83061,83061));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(83070,83070));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(83071,83071));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new EventCode(83074,83074));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new EventCode(83075,83075));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(83073,83073));
        bannerCodes.put(TROUBLESHOOT_UNEXPECTED_OPENED, new EventCode(83076,83076));
        bannerCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(83072,83072));
        bannerCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001,88001));
        bannerCodes.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCode(88002,88002));
        bannerCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(83317, -1));

        // The native table mirrors the banner one with 4xxx and 84xxx codes but has no reload
        // entries. Its COLLECT_TOKEN carries a code in both slots, unlike the other three tables.
        nativeCodes = new HashMap<>();
        nativeCodes.put(INIT_STARTED, new EventCode(84312,-1));
        nativeCodes.put(INIT_ENDED, new EventCode(84313,-1));
        nativeCodes.put(PLACEMENT_CAPPED, new EventCode(4400,-1));
        nativeCodes.put(AUCTION_REQUEST, new EventCode(4500,-1));
        nativeCodes.put(AUCTION_SUCCESS, new EventCode(4502,-1));
        nativeCodes.put(AUCTION_FAILED, new EventCode(4501,-1));
        nativeCodes.put(AUCTION_REQUEST_WATERFALL, new EventCode(4510,-1));
        nativeCodes.put(AUCTION_RESULT_WATERFALL, new EventCode(4511,-1));
        nativeCodes.put(INIT_SUCCESS, new EventCode(-1,-1));
        nativeCodes.put(INIT_FAILED, new EventCode(-1,-1));
        nativeCodes.put(AD_OPENED, new EventCode(4119,4009));
        nativeCodes.put(AD_CLICKED, new EventCode(4112,4008));
        nativeCodes.put(LOAD_AD, new EventCode(4001,4002));
        nativeCodes.put(LOAD_AD_SUCCESS, new EventCode(4110,4005));
        nativeCodes.put(LOAD_AD_FAILED_WITH_REASON, new EventCode(4111,4300));
        nativeCodes.put(LOAD_AD_NO_FILL, new EventCode(-1,4306));
        nativeCodes.put(AD_UNIT_CAPPED, new EventCode(4506,-1));
        nativeCodes.put(COLLECT_TOKEN, new EventCode(4520,4020));
        nativeCodes.put(COLLECT_TOKENS_COMPLETED, new EventCode(4521,-1));
        nativeCodes.put(COLLECT_TOKENS_FAILED, new EventCode(4522,-1));
        nativeCodes.put(INSTANCE_COLLECT_TOKEN, new EventCode(4020, -1));
        nativeCodes.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCode(4021, 4021));
        nativeCodes.put(INSTANCE_COLLECT_TOKEN_FAILED, new EventCode(4022, 4022));
        nativeCodes.put(INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCode(4023, 4023));
        nativeCodes.put(DESTROY_AD, new EventCode(4100,4305));
        nativeCodes.put(TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCode(84040,84040));
        nativeCodes.put(TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCode(84041,84041));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCode(84050,84050));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCode(84051,84051));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCode(84060,84060));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCode(84061,84061));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCode(84070,84070));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCode(84071,84071));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCode(84073,84073));
        nativeCodes.put(TROUBLESHOOT_UNEXPECTED_OPENED, new EventCode(84076,84076));
        nativeCodes.put(TROUBLESHOOT_INTERNAL_ERROR, new EventCode(84072,84072));
        nativeCodes.put(TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCode(88001,88001));
        nativeCodes.put(TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCode(88002,88002));
        nativeCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new EventCode(84317, -1));

        // Created last, after every table and the reporter are assigned, so each helper receives a
        // tracker whose final fields are already set. Moving these earlier would pass out a
        // tracker with unassigned maps.
        this.initEvents = new InitEvents(this);
        this.loadEvents = new LoadEvents(this);
        this.showEvents = new ShowEvents(this);
        this.troubleshootEvents = new TroubleshootEvents(this);
        this.reloadEvents = new ReloadEvents(this);
        this.clickEvents = new ClickEvents(this);
    }

    /**
     * Sends one analytics record for eventId, or nothing. It returns without reporting when adUnit
     * has no table, when eventId is not a key in that table, or when the chosen slot holds -1.
     * timeStamp goes into the record unchanged. Example: an INTERSTITIAL tracker reporting LOAD_AD
     * looks up (2001, 2002) and sends whichever of the two sourceType selects.
     */
    public void reportEvent(AdEvent eventId, HashMap<String, Object> extraData, long timeStamp) {
        // -1 means both "not found" and "not reported for this source", so both cases exit at the
        // same check below.
        int eventCode = -1;

        try {
            // The adUnit test comes before containsKey, so only the table for this unit is
            // consulted even when the event is a key in several tables. containsKey guards the
            // get, so get never returns null for a missing event.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialCodes.containsKey(eventId)) {
                EventCode eventCodes = interstitialCodes.get(eventId);
                eventCode = eventCodes.getId(sourceType);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedCodes.containsKey(eventId)) {
                EventCode eventCodes = rewardedCodes.get(eventId);
                eventCode = eventCodes.getId(sourceType);
            } else if (IronSource.AD_UNIT.BANNER.equals(adUnit) && bannerCodes.containsKey(eventId)) {
                EventCode eventCodes = bannerCodes.get(eventId);
                eventCode = eventCodes.getId(sourceType);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(adUnit) && nativeCodes.containsKey(eventId)) {
                EventCode eventCodes = nativeCodes.get(eventId);
                eventCode = eventCodes.getId(sourceType);
            }
        } catch (Exception e) {
            // Any exception from the lookup is printed and swallowed. eventCode stays -1 and the
            // event is dropped instead of reaching the caller.
            e.printStackTrace();
        }

        // Also reached for OFFERWALL and any unit without a table, since no branch above assigns a
        // code for them.
        if (-1 == eventCode) {
            return;
        }

        // A new map for each call, so neither the provider's map nor extraData is written to.
        HashMap<String, Object> params = new HashMap<>();

        // Provider data is copied first and caller data second, so on a duplicate key extraData
        // wins. Example: provider {a:1} and extraData {a:2, b:3} give the payload {a:2, b:3}.
        if (dataProvider != null) {
            HashMap<String, Object> dataByEvent = dataProvider.getData(eventId);
            params.putAll(dataByEvent);
        }

        // A null and an empty extraData are both skipped, and either gives the same payload as
        // provider data alone.
        if (extraData != null && !extraData.isEmpty()) {
            params.putAll(extraData);
        }

        // The merged map becomes the JSON body; the record pairs it with the resolved code and the
        // caller's timestamp.
        EventData pe = new EventData(eventCode, timeStamp, new JSONObject(params));
        eventReporter.report(pe);
    }

    /**
     * Chooses which of an EventCode's two slots reportEvent uses for this tracker.
     */
    public enum SourceType {
        MEDIATION,
        PROVIDER
    }
}
