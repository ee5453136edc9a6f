// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package ai.prinolix.background.databinding;

/** The SDK's registration store under the shrunk name the connect call reads: its stored preferences. */
public class RegistrationStore {
    public Object advertisingIdPref;
    public Object limitAdTrackingPref;
    public Object preferences;
}
