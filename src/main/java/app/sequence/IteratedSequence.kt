package app.sequence

/**
 * A null seed gives an empty sequence; iteration stops at the first null returned by stepFunction.
 */
class IteratedSequence<T : Any>(
    val seedProvider: () -> T?,
    val stepFunction: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2: seed not requested yet, -1: next value not computed yet, 0: finished, 1: value ready
        var state: Int = -2

        var current: T? = null
        fun computeNext() {
            // current is non-null here, because state only becomes -1 after a value was returned.
            current = if (state == -2) seedProvider()
            else stepFunction(current!!)
            state = if (current == null) 0 else 1

        }

        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }

        // Calling next() without hasNext() still computes the value; past the end it throws.
        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = current as T
            // Discard current, so any subsequent hasNext() / next() call will trigger computation
            state = -1
            return result
        }
    }
}
