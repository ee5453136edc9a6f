/*
 * Adds a boolean consume call and a visibility and render-state update to GlLifecycle.
 */
package ai.prinolix.photoeditor.glengine.interfaces;

import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.GlLifecycle;

public interface GlInteractive extends GlLifecycle {

    boolean consume(boolean consumed);

    void updateState(boolean visibility, boolean renderState);
}
