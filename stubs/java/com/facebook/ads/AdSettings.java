// Stand-in for Meta Audience Network (com.facebook.ads): the ad settings the app's mediation code sets.
package com.facebook.ads;

/** Keeps the data-processing options given last; nothing is sent anywhere. */
public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
    }

    public static String[] getDataProcessingOptions() {
        return dataProcessingOptions.clone();
    }
}
