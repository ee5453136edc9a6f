// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.connection;

import java.util.concurrent.Executor;

/** The websocket connection under its shrunk name: i its executor. */
public class u {
    public Executor i;
}
