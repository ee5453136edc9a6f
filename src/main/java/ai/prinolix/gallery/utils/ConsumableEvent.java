package ai.prinolix.gallery.utils;

// Holds content together with a flag telling whether it was handled.
public final class ConsumableEvent {

    public ConsumableEvent(final Object content) {
        super();
        this.content = content;
    }

    public final Object content;
    public boolean hasBeenHandled;
}
