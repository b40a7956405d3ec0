/*
 * Wraps a callback as a LiveData Observer. It implements FunctionAdapter so that comparisons use
 * the underlying function, letting separately created wrappers of the same reference be treated as
 * equal.
 */
package cn.belnorex.va.detail.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CryptoDetailObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
