// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's event store under its shrunk name: b is its open database, with one events table of keyed values. */
public final class i extends SQLiteOpenHelper {
    public final Object b;

    public i(Context context) {
        super(context, "singular-events.db", null, 1);
        this.b = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (eventKey TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
