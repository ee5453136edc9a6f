/*
 * Adapts a one-argument function to a LiveData Observer and passes every change to it unchanged.
 * Equality and hashing follow the wrapped function, so two wrappers around one function count as
 * the same observer.
 */
package ai.prinolix.background.Fragments.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

class FunctionObserver(val kind: Int, val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other !is Observer<*>) {
            result = false
        } else if (other !is FunctionAdapter) {
            result = false
        } else {
            // areEqual accepts null on either side, and kind plays no part in equality.
            result = Intrinsics.areEqual(
                this.function,
                (other as FunctionAdapter).getFunctionDelegate()
            ) as Boolean
        }

        return result
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
