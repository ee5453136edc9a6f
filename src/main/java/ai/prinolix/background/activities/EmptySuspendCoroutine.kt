/*
 * Suspend step that completes immediately with Unit and does no work.
 */
package ai.prinolix.background.activities

class EmptySuspendCoroutine(private val i: Int) { suspend fun invokeSuspend() = Unit }
