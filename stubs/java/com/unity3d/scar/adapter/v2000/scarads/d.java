// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): the v2000 SCAR banner ad: c is its listener, d its banner view.
package com.unity3d.scar.adapter.v2000.scarads;

import com.unity3d.scar.adapter.common.scarads.IScarAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.ScarBannerView;

public class d {
    public IScarAdListenerWrapper c;
    public ScarBannerView d = new ScarBannerView();
}
