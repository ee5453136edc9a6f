package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the settings screen (activity_setting): back, the auto-scrolling banner, the
 * premium card with its remove-ads switch and one row per entry.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final HorizontalScrollView autoScrollView;
    @NonNull
    public final ConstraintLayout premiumLayout;
    @NonNull
    public final SwitchCompat removeAdsSwitch;
    @NonNull
    public final ConstraintLayout instagramLayout;
    @NonNull
    public final ConstraintLayout contactUsLayout;
    @NonNull
    public final ConstraintLayout helpLayout;
    @NonNull
    public final ConstraintLayout rateUsLayout;
    @NonNull
    public final ConstraintLayout moreAppsLayout;

    /**
     * Most fields differ from their IDs: backBtn reads settingBackBtn, premiumLayout reads
     * settingPremium, and each row reads a settingX ID. Renaming an ID in the layout means
     * changing it here too.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.backBtn = rootView.findViewById(R.id.settingBackBtn);
        this.autoScrollView = rootView.findViewById(R.id.autoScrollView);
        this.premiumLayout = rootView.findViewById(R.id.settingPremium);
        this.removeAdsSwitch = rootView.findViewById(R.id.removeAdsSwitch);
        this.instagramLayout = rootView.findViewById(R.id.settingInstagram);
        this.contactUsLayout = rootView.findViewById(R.id.settingContactUs);
        this.helpLayout = rootView.findViewById(R.id.settingHelp);
        this.rateUsLayout = rootView.findViewById(R.id.settingRateUs);
        this.moreAppsLayout = rootView.findViewById(R.id.settingMoreApps);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the short form: no parent, and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so it gets the parent's layout params, and it is attached
        // below only when asked.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // This class has no bind(View), so inflate is the only way in. It casts the fresh
        // activity_setting root to ConstraintLayout.
        return new ActivitySettingBinding((ConstraintLayout) root);
    }
}
