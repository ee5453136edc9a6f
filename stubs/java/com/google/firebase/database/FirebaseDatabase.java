// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): FirebaseDatabase
// is an in-memory store; values written through DatabaseReference.setValue are kept by path.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Stand-in only: stored values keyed by their path ("" is the root, "a/b" a child). */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        // Works without an initialized Firebase app, unlike Firebase.
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
