// Stand-in for Unity Ads internals that the first commit's copies call: only those members.
package com.unity3d.services.core.webview.bridge;

/** A web view bridge invocation; the copies only pass it along. */
public class Invocation {
}
