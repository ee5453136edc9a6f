// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.applovin.impl.sdk;

/**
 * The shrunk AppLovin SDK instance.
 */
public class n {
}
