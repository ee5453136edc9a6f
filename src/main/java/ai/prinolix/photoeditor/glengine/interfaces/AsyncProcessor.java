package ai.prinolix.photoeditor.glengine.interfaces;

import kotlin.coroutines.Continuation;

/**
 * Suspending processor; returns a result or a coroutine suspension marker.
 */
public interface AsyncProcessor {

    Object process(int requestId, Continuation continuation);

}
