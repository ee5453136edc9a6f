package ai.prinolix.background.ui.inap_purchase;

import ai.prinolix.background.R;
import ai.prinolix.background.models.PremiumFeature;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Supplies the paywall's list of premium features.
 */
public final class InAppPurchaseViewModel extends ViewModel {

    /** The premium features the paywall's grid lists. */
    public final ArrayList<PremiumFeature> premiumFeatureArrayList(Context context) {
        ArrayList<PremiumFeature> features = new ArrayList<>();
        for (String title : context.getResources().getStringArray(R.array.premium_features)) {
            features.add(new PremiumFeature(title));
        }
        return features;
    }
}
