package ai.prinolix.framework.editingsession;

/**
 * Empty base of the editing session's states; subclasses are told apart by runtime type.
 */
public abstract class EditingSessionState {}
