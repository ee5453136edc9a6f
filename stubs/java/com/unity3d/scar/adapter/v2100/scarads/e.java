// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): a v2100 SCAR full-screen ad: d is its listener.
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.scar.adapter.common.scarads.IScarAdListenerWrapper;

public class e {
    public IScarAdListenerWrapper d;
}
