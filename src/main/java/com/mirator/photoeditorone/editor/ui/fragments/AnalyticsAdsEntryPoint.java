package com.mirator.photoeditorone.editor.ui.fragments;

/**
 * Entry point through which {@link HiltFragmentBaseWithAnalytics} obtains the analytics
 * tracker and the ad manager for its fragment.
 */
public interface AnalyticsAdsEntryPoint {
}
