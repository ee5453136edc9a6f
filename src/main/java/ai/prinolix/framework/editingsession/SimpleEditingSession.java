package ai.prinolix.framework.editingsession;

/**
 * Adds nothing to EditingSession2; instances differ from siblings only by type.
 */
public final class SimpleEditingSession extends EditingSession2 {}
