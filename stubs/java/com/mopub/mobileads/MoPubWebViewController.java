// Stand-in for MoPub SDK internals that the first commit's copies call: only those members.
package com.mopub.mobileads;

public class MoPubWebViewController {
    /** Told when a cached web view is ready. */
    public interface WebViewCacheListener {
        void onReady(BaseWebView view);
    }
}
