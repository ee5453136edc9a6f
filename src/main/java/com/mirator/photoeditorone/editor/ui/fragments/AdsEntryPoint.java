package com.mirator.photoeditorone.editor.ui.fragments;

/**
 * Entry point through which {@link HiltFragmentBaseWithAds} obtains the analytics tracker,
 * the downloader and the ad manager for its fragment.
 */
public interface AdsEntryPoint {
}
