/*
 * Each change builds a new LinkedPersistentSet and leaves the current one as it is. It keeps
 * firstElement, lastElement and each element's a_2 record consistent, and iteration starts from
 * hashMap and firstElement. add appends after lastElement and rewrites the old last record to
 * point at the new element. remove unlinks an element by rewriting its two neighbours' records and
 * moves either end when needed. A call that changes nothing returns the same instance.
 */
package persistentset

import bl.b_2
import j1.e_2
import l1.d_2
import collections.persistentset.a_2
import collections.persistentset.c_2
import pm.i_2

// Insertion-ordered persistent set: each element maps to the links of its neighbours,
// and b_2.k marks the end of the chain.
class LinkedPersistentSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val hashMap: d_2<E, a_2>
) : i_2<E>(), e_2<E> {

    override val size: Int get() = hashMap.e

    override fun iterator(): Iterator<E> {
        return c_2(hashMap, firstElement)
    }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): LinkedPersistentSet<E> {
        // A duplicate returns this unchanged, so an element keeps its first position.
        if (hashMap.containsKey(element)) return this
        if (isEmpty()) {
            return LinkedPersistentSet(
                firstElement = element,
                lastElement = element,
                hashMap = hashMap.c(element, a_2())
            )
        }
        // The old last element keeps its a and gets the new element as b. The new element gets the
        // old last as a and b_2.k as b.
        val lastNeighbor: a_2 = hashMap.get(lastElement as E)!!
        return LinkedPersistentSet(
            firstElement = firstElement,
            lastElement = element,
            hashMap = hashMap
                .c(lastElement as E, a_2(lastNeighbor.a, element))
                .c(element, a_2(lastElement, b_2.k))
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): LinkedPersistentSet<E> {
        val elemNeighbor = hashMap.get(element) ?: return this
        var targetHashMap = hashMap as d_2<Any?, a_2>
        val oldNode = targetHashMap.d
        val newNode = oldNode.v(element?.hashCode() ?: 0, 0, element)
        // A new d_2 is built only when v returns a different node, with a size one smaller, or
        // d_2.f when v returns null.
        if (oldNode !== newNode) {
            targetHashMap =
                if (newNode == null) d_2.f as d_2<Any?, a_2> else d_2(newNode, targetHashMap.e - 1)
        }
        val prevKey: Any? = elemNeighbor.a
        val nextKey: Any? = elemNeighbor.b
        if (prevKey !== b_2.k) {
            // make changes to prev node
            val neighbor = targetHashMap.get(prevKey)!!
            targetHashMap = targetHashMap.c(prevKey, a_2(neighbor.a, nextKey))
        }
        if (nextKey !== b_2.k) {
            // make changes to next node
            val neighbor = targetHashMap.get(nextKey)!!
            targetHashMap = targetHashMap.c(nextKey, a_2(prevKey, neighbor.b))
        }
        // check if entry is the first or last element
        val newFirstKey = if (prevKey === b_2.k) nextKey else firstElement
        val newLastKey = if (nextKey === b_2.k) prevKey else lastElement
        return LinkedPersistentSet(
            firstElement = newFirstKey,
            lastElement = newLastKey,
            hashMap = targetHashMap as d_2<E, a_2>
        )
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val EMPTY = LinkedPersistentSet<Any?>(b_2.k, b_2.k, d_2.f as d_2<Any?, a_2>)
    }
}
