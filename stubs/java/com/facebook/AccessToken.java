// Stand-in for Facebook SDK internals that the first commit's copies call: only those members.
package com.facebook;

/** An access token; the copies only pass it along. */
public class AccessToken {
}
