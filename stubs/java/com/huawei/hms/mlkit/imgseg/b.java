// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.huawei.hms.mlkit.imgseg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The segmentation analytics reporter under its shrunk name: its pending logs and its executor. */
public class b {
    private final List<Object> logs = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static List<Object> a(b reporter) {
        return reporter.logs;
    }

    public static ExecutorService b(b reporter) {
        return reporter.executor;
    }
}
