package com.tapjoy;

import com.tapjoy.internal.CoreInit;
import com.tapjoy.internal.InternalInit;
import com.tapjoy.internal.SharedState;

/**
* Holds a shared state instance.
*/
public abstract class SharedHolder
{
	public static final SharedState shared;

	public volatile boolean ready;

	static {
		// Reading these makes sure both classes are initialized first.
		int coreMarker = CoreInit.initMarker;
		int internalMarker = InternalInit.initMarker;
		// Placed after both marker reads so CoreInit and InternalInit initialize before
		// SharedState.
		shared = new SharedState();
	}
}
