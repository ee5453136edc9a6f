// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.communicator;

/** A message between SDK parts: its topic and payload. */
public class AppLovinCommunicatorMessage {
    public final String topic;
    public final Object payload;

    public AppLovinCommunicatorMessage(String topic, Object payload) {
        this.topic = topic;
        this.payload = payload;
    }
}
