package ai.prinolix.analytics.di.managers;

import android.content.Context;

import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.singular.sdk.SingularConfig;

/**
 * Starts the Singular SDK and reports purchases to it. One instance is shared through the
 * singleton graph.
 */
public class SingularManager {
    // The first commit carries no Singular key or secret.
    private static final String API_KEY = "";
    private static final String SECRET = "";

    private final Context context;

    public SingularManager(Context context) {
        this.context = context;
    }

    public void init() {
        // The SDK starts only when init is called. The revenue calls below do not call it
        // themselves.
        Singular.init(context, new SingularConfig(API_KEY, SECRET));
    }

    /**
     * Reports a purchase as revenue under the product's title. The order id reaches no call: the
     * Singular calls at hand take only a name, a currency and an amount.
     */
    public void trackRevenue(String currency, double amount, String title, String orderId) {
        // orderId reaches no call, while currency and amount go through unchanged.
        Singular.customRevenue(title, currency, amount);
    }

    /**
     * Reports the revenue of one paid ad event, attributed to the ad strategy that loaded it.
     */
    public void trackAdRevenue(String networkName, String currency, double amount) {
        // The platform is always reported as AdMob. networkName carries the ad strategy's name,
        // not a mediation network.
        Singular.adRevenue(new SingularAdData("AdMob", currency, amount).withNetworkName(networkName));
    }
}
