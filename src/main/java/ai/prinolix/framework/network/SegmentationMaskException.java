/*
 * An IOException whose message and cause come from two fields set once in the constructor rather
 * than from the superclass. The getters return those fields, so code that calls getMessage or
 * getCause sees only what the defaults bits chose.
 */
package ai.prinolix.framework.network;

import java.io.IOException;

public final class SegmentationMaskException extends IOException {

    public final String errorMessage;

    public final Throwable errorCause;

    // Bit 0 of defaults selects the default message, bit 1 drops the given cause.
    public SegmentationMaskException(Throwable cause, int defaults) {
        // The no-argument super call leaves the superclass message and cause empty, and the
        // overridden getters below ignore them.
        super();
        // For example, defaults 3 gives the fixed message and a null cause, and defaults 0 gives a
        // null message and keeps the given cause.
        String message = (defaults & 1) != 0 ? "An error occurred while generating segmentation mask." : null;
        Throwable actualCause = (defaults & 2) != 0 ? null : cause;
        this.errorMessage = message;
        this.errorCause = actualCause;
    }

    @Override
    public final Throwable getCause() {
        return errorCause;
    }

    @Override
    public final String getMessage() {
        return errorMessage;
    }
}
