/*
 * Request type for generic events: it passes EVENT as its API name to ApiRequest, targets the
 * /event path, and hands itself to a new EventListener job when createJob is called.
 */
package com.singular.sdk.internal;

/**
 * Used for sending generic events to the server.
 */
public final class EventRequest extends ApiRequest {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(EventRequest.class.getSimpleName());

    public EventRequest(long secretVersion) {
        super("EVENT", secretVersion);
    }

    @Override
    public final String getPath() {
        return "/event";
    }

    @Override
    public final EventListener createJob() {
        return new EventListener(this, 6);
    }
}
