package ai.prinolix.framework.editingsession;

/**
 * Empty base; subclasses are told apart by runtime type, not state.
 */
public abstract class EditingSession2 {}
