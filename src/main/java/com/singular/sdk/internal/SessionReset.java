package com.singular.sdk.internal;

public final class SessionReset {

    public final EventQueue session;

    public SessionReset(EventQueue session) {
        this.session = session;
    }

    public final void clearSession() {

        // Clear the session state
        EventCacheManager.instance.sessions.remove(session.sessionId);

        // Each getClass() throws NullPointerException when config is null, stopping before the
        // next flag changes.
        EventCacheManager.instance.settings.config.getClass();
        session.batchingEnabled = false;

        EventCacheManager.instance.settings.config.getClass();
        session.sessionActive = false;
    }
}
