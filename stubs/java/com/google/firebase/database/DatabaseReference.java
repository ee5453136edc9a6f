// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a
// DatabaseReference is a path in the in-memory FirebaseDatabase; setValue stores under that path.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A reference to pathString below this one; slashes at either end are dropped. */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        // Keys holding . # $ [ ] pass here, unlike Firebase, which rejects them.
        String clean = pathString.replaceAll("^/+|/+$", "");
        if (clean.isEmpty()) {
            return this;
        }
        return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
    }

    /** Stores value at this path (null removes it); the task is already complete. */
    public Task<Void> setValue(Object value) {
        if (value == null) {
            database.values.remove(path);
        } else {
            database.values.put(path, value);
        }
        return Tasks.forResult(null);
    }
}
