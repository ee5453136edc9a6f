// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

/** An event: its name, its JSON value and when it happened. */
public class EventData {
    public Object name;
    public Object value;
    public long timestamp;

    public EventData(String name, String value, long timestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }
}
