// Stand-in for Unity Ads GMA SCAR adapter internals that the first commit's copies call: only those members.
package com.unity3d.scar.adapter.common.scarads;

/** The current SCAR ad that the copied adapter base keeps; the copies call none of its members. */
public interface a {
}
