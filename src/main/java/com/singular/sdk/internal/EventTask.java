/*
 * Runs one queued event action. Type 0 passes the event to SdkState.handleEvent. Any other type
 * builds an EventRequest from the event and the current session. That request is sent straight
 * away when there is no EventQueue. Otherwise a parsed copy may also be sent at once, and the
 * request is then handed to a shared single-thread executor as a TaskRunnable.
 */
package com.singular.sdk.internal;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTask implements Runnable {
    /**
     * One thread shared by all tasks, so submitted TaskRunnables run one at a time in submission
     * order.
     */
    private static final ExecutorService QUEUE_EXECUTOR = Executors.newSingleThreadExecutor();

    public final int type;
    public final SdkState state;
    public final EventData eventData;

    /**
     * i selects the branch in run: 0 delegates to sdkState, any other value builds and sends a
     * request.
     */
    public EventTask(SdkState sdkState, EventData eventData, int i) {
        this.type = i;
        this.state = sdkState;
        this.eventData = eventData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        EventData eventData = this.eventData;
        switch (i) {
            case 0:
                this.state.handleEvent(eventData);
                return;
            default:
                EventRequest eventRequest = new EventRequest(eventData.timestamp);
                SdkState sdkState = SdkState.current;
                // Session start in milliseconds; "t" below is seconds since it, e.g. timestamp
                // 5500 and start 1000 give (4500)*0.001 = 4.5.
                long j = sdkState.session.startTime;
                EventBuilder eventBuilder = new EventBuilder();
                eventBuilder.put("n", (String) eventData.name);
                String str = (String) eventData.value;
                try {
                    // Makes sure "e" carries is_revenue_event: empty input becomes
                    // {"is_revenue_event":false}, true is kept, and absent or false is written as
                    // false; invalid JSON is logged and "e" is left out.
                    if (Util.isEmpty(str)) {
                        str = new JSONObject().put("is_revenue_event", false).toString();
                    } else {
                        JSONObject jSONObject = new JSONObject(str);
                        if (!jSONObject.optBoolean("is_revenue_event", false)) {
                            str = jSONObject.put("is_revenue_event", false).toString();
                        }
                    }
                    eventBuilder.put("e", str);
                } catch (JSONException e) {
                    EventRequest.logger.d("Error in JSON serialization", e);
                }
                eventBuilder.put("t", String.valueOf((eventData.timestamp - j) * 0.001d));
                eventBuilder.put("s", String.valueOf(j));
                // The counter is raised before use, so a session whose counter is 0 tags its first
                // event with seq 1.
                sdkState.session.sequence++;
                eventBuilder.put("seq", String.valueOf(sdkState.session.sequence));
                eventBuilder.put("a", sdkState.keys.appKey);
                eventBuilder.setAppInfo(sdkState.appInfo);
                eventRequest.putAll(eventBuilder);
                EventQueue eventQueue = EventQueue.instance;
                // Without a queue the request goes to the sender directly and nothing is queued.
                if (eventQueue == null) {
                    SdkState.current.sender.send(eventRequest);
                    return;
                }
                // An immediate send of a parsed copy happens only when the queue is enabled,
                // started and the request is sendable; errors are logged and the request still
                // goes to the executor below.
                if (eventQueue.enabled && eventQueue.started && eventRequest.isSendable()) {
                    try {
                        ApiRequest parse = ApiRequest.parse(eventRequest.toJson());
                        Callback callback = eventQueue.contextHolder.context;
                        ((SdkState) callback.sdkState).sender.send(parse);
                    } catch (IOException e2) {
                        EventQueue.logger.d("IOExceptionException", e2);
                    } catch (Throwable th) {
                        EventQueue.logger.d("Throwable", th);
                    }
                }
                try {
                    // One shared single-thread executor for all events. If submission fails, handleError is
                    // called.
                    QUEUE_EXECUTOR.execute(new TaskRunnable(0, eventQueue, eventRequest));
                    return;
                } catch (Throwable th2) {
                    EventQueue.logger.c(Util.stackTrace(th2));
                    eventQueue.handleError(th2);
                    return;
                }
        }
    }
}
