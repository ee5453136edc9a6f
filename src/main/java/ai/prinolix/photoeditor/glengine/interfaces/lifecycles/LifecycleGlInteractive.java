/*
 * Names GlInteractive under a second type, adding no members of its own.
 */
package ai.prinolix.photoeditor.glengine.interfaces.lifecycles;

import ai.prinolix.photoeditor.glengine.interfaces.GlInteractive;

public interface LifecycleGlInteractive extends GlInteractive {}
