// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.inmobi.media;

/**
 * The shrunk InMobi ad asset that a click refers to.
 */
public class j7 {
}
