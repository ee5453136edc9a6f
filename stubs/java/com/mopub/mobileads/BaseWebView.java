// Stand-in for MoPub SDK internals that the first commit's copies call: only those members.
package com.mopub.mobileads;

/** The SDK's web view; the copies only receive it. */
public class BaseWebView {
}
