// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): a banner ad with the container it is shown in.
package com.unity3d.scar.adapter.common.scarads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * g is the container, j the banner view.
 */
public class ScarBannerView {
    public ViewGroup g;
    public AdView j;
}
