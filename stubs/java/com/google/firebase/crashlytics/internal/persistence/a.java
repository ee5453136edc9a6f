// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.util.List;

/** The report store under its shrunk name: b its folders. */
public class a {
    public b b;

    /** Deletes each file, folders with their contents. */
    public static void a(List<File> files) {
        for (File file : files) {
            File[] children = file.listFiles();
            if (children != null) {
                a(com.google.firebase.crashlytics.internal.persistence.b.w(children));
            }
            file.delete();
        }
    }
}
