package ai.prinolix.custom.utils

import vyro.networklibrary.utils.ResultWrapper

/** A one-shot event: a value handed out once. */
typealias Event<T> = ValueHolder<T>

/** The value the first time it is asked for, null after that. */
fun <T> ValueHolder<T>.getContentIfNotHandled(): T? {
    // A null value and an already handled one both return null, and callers cannot tell them
    // apart.
    if (flag) return null
    flag = true
    return value
}

/** The data the first time it is asked for, null after that. */
fun ResultWrapper.getContentIfNotHandled(): Any? {
    if (handled) return null
    handled = true
    return data
}
