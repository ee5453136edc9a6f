// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): the error type the copied error base implements; it needs no members.
package com.unity3d.scar.adapter.common;

public interface g {
}
