// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package androidx.work.impl;

/** A Crashlytics value under this shrunk name, handed to the controller's task. */
public class l {
}
