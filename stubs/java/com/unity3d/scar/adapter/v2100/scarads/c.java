// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): the v2100 SCAR banner ad: c is its listener, d its banner view.
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.scar.adapter.common.scarads.IScarAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.ScarBannerView;

public class c {
    public IScarAdListenerWrapper c;
    public ScarBannerView d = new ScarBannerView();
}
