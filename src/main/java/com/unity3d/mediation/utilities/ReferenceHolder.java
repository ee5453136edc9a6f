package com.unity3d.mediation.utilities;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Simple wrapper for the AtomicReference
 */
public final class ReferenceHolder implements Holder {
    /**
     * Public and mutable, so any holder user may swap the reference.
     */
    public AtomicReference reference;
}
