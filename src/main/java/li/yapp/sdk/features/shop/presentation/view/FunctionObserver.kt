/*
 * Adapts a CellsUpdateCallback to a LiveData Observer by passing each changed value straight to
 * the callback.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val callback: CellsUpdateCallback
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Equality and hashCode both follow the wrapped callback, so two wrappers of the same callback
     * count as one observer in equality- or hash-based lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
