/*
 * Joins GlLifecycle and AsyncProcessor into one type, adding no members.
 */
package ai.prinolix.photoeditor.glengine.interfaces.lifecycles;

import ai.prinolix.photoeditor.glengine.interfaces.AsyncProcessor;

public interface FullGlLifecycle extends GlLifecycle, AsyncProcessor {}
