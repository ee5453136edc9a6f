/*
 * Concatenates two lists through a callable object, placing the second argument's elements before
 * the first argument's elements.
 */
package ai.prinolix.payments.extensions

class ListPlusFunction(private val mode: Int) :
    (List<Any?>, List<Any?>) -> List<Any?> {

    /**
     * Example: plus([1], [2]) returns [2, 1] for any mode.
     */
    fun plus(app: List<Any?>, sub: List<Any?>): List<Any?> = when (mode) {
        0 -> sub + app
        else -> sub + app
    }

    override fun invoke(p1: List<Any?>, p2: List<Any?>) = plus(p1, p2)

    companion object {
        val appMerger = ListPlusFunction(0)
        val subMerger = ListPlusFunction(1)
    }
}
