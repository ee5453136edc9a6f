// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.huawei.hms.mlkit.common.ha;

/** An analytics log entry. */
public class HianalyticsLog {
}
