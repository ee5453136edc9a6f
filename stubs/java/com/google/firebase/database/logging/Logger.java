// Stand-in for Firebase Realtime Database (firebase-database): its log levels, which the app's connectivity monitor orders its messages by.
package com.google.firebase.database.logging;

public interface Logger {
    enum Level {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        NONE
    }
}
