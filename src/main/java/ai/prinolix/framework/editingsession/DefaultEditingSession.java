/*
 * Single shared instance of an EditingSessionState subtype that declares no members of its own.
 */
package ai.prinolix.framework.editingsession;

public final class DefaultEditingSession extends EditingSessionState {

    public static final DefaultEditingSession INSTANCE = new DefaultEditingSession();
}
