// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): the load request whose two ids the copied errors put in their text.
package com.unity3d.scar.adapter.common.scarads;

/**
 * A load request: a is the placement id, b the query id.
 */
public class c {
    public String a;
    public String b;

    public c(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
