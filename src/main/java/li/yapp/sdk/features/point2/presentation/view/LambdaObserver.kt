/*
 * Adapts a plain function, such as BarcodeImageSetter, into a LiveData Observer.
 */
package li.yapp.sdk.features.point2.presentation.view

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * 람다를 인자로 받는 옵저버 클래스
 * 감싼 람다가 같으면 같은 옵저버로 취급한다.
 */
internal class LambdaObserver<T>(
    private val function: (T) -> Unit,
) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not only
     * another LambdaObserver; hashCode uses the same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
