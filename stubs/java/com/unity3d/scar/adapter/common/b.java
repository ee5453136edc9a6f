// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): the error categories the copied error class names.
package com.unity3d.scar.adapter.common;

public enum b {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
