package ai.prinolix.framework.editingsession;

public final class DefaultEditingSession extends EditingSession2 {

    /**
     * Shared singleton; equals is Object's, so compare it by identity.
     */
    public static final DefaultEditingSession INSTANCE = new DefaultEditingSession();
}
