// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy.internal;

import ai.prinolix.background.databinding.RegistrationStore;

/** The tracking parts the connect call updates. */
public class TrackingComponents {
    public RegistrationStore registrationStore;
    public DeviceInfo deviceInfo;
}
