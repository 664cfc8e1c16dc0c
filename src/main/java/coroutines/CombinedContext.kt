package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Persistent list of CoroutineContext based on linked nodes holding elements.
 */
class CombinedContext(
    @JvmField val element: Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Walks from the newest element leftwards in a loop, so the most recently added element for a
     * key wins.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Older elements on the left are folded first, so the operation sees elements from oldest to
     * newest.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When only one element would remain, it is returned bare instead of being wrapped
            // around an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Returns `true` if [this] combined context contains the given [element].
     */
    private operator fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * Returns `true` if both combined contexts have the same size and all elements of a set on the left
     * are also presented in a set on the right.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With equal sizes, checking that every element here is in the other is enough to prove
        // equality.
        if (other !is CombinedContext || other.size() != size()) return false

        var cur = this
        while (true) {
            if (cur.element !in other) return false
            val next = cur.left
            if (next !is CombinedContext) {
                // The cast assumes the innermost left is a single Element.
                return (next as Element) in other
            }
            cur = next
        }
    }

    /**
     * Returns a size of this combined context, linear time.
     */
    private fun size(): Int {
        var cur: CoroutineContext = this
        // Starts at 2 because a node holds its own element plus at least one on its left. Two
        // nested nodes give 3.
        var size = 2
        while (true) {
            cur = (cur as? CombinedContext)?.left ?: return size
            size++
        }
    }

    /**
     * The result is the sum of all element hashes, so element order does not affect it, matching
     * the order-free equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" } + "]"

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

}
