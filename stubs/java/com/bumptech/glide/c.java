// Stand-in for Unity Ads GMA SCAR adapter internals that the first commit's copies call: only those members.
package com.bumptech.glide;

/** The SCAR signal collector, under the shrunk name the copied adapter base holds it by; the copies call none of its members. */
public interface c {
}
