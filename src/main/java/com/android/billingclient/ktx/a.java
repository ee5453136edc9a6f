package com.android.billingclient.ktx;

import ai.prinolix.background.utilities.classUtils.blurry.BlurEngine;

import android.content.Context;

/**
 * The app's entry to its blur engine, which the shrinker put under this name (not Play Billing
 * code): {@code Blurry.with(context)}.
 */
public final class a {

    private a() {
    }

    public static BlurEngine B(Context context) {
        return new BlurEngine(context);
    }
}
