/*
 * Holds one SharedComponent, created when this class is first loaded and reached statically.
 */
package com.tapjoy;

import com.tapjoy.internal.SharedComponent;

public abstract class Shared {
    public static final SharedComponent sharedInstance = new SharedComponent();
}
