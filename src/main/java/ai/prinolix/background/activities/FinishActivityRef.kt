/*
 * No-argument function object that finishes the wrapped StartActivity when invoked.
 */
package ai.prinolix.background.activities

class FinishActivityRef internal constructor(private val receiver: StartActivity) : () -> Unit {

    override fun invoke() {
        receiver.finish()
    }
}
