// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.facebook.internal.instrument;

import java.io.File;
import java.io.FilenameFilter;

/** The crash-session file filter under its shrunk name: files whose names start with ".ae". */
public class b implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
