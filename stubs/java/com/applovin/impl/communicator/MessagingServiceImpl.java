// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

import java.util.ArrayList;
import java.util.List;

/** The SDK's message bus; b(message) publishes a message. */
public class MessagingServiceImpl {
    public static final List<AppLovinCommunicatorMessage> published = new ArrayList<>();

    public static void b(AppLovinCommunicatorMessage message) {
        synchronized (published) {
            published.add(message);
        }
    }
}
