package ai.prinolix.framework.editingsession;

/**
 * Adds nothing to EditingSessionState; instances differ from siblings only by type.
 */
public final class SimpleEditingSession extends EditingSessionState {}
