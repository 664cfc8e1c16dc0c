/*
 * Keeps reusable objects per weakly held key, together with a global list in push order. push adds
 * an object to its key's stack and the order list, then prunes stale entries. Past capacity, it
 * evicts the oldest objects and hands each to the callback. pop takes a key's newest object and
 * removes it from both structures. Both methods are synchronised on the instance.
 */
package li.yapp.sdk.core.util

import java.util.WeakHashMap

/**
 * Objects kept for reuse, each filed under the key it belongs to (such as a player under its
 * context). Keys are held weakly, so a key that is gone takes its objects with it. When more than
 * capacity objects are kept, the oldest one is dropped and handed to onReachedMinCapacity to be
 * released.
 */
class ObjectRelatedWeakQueue<K : Any, V : Any>(
    private val capacity: Int = DEFAULT_CAPACITY,
    private val onReachedMinCapacity: (V) -> Unit,
) {
    /**
     * Each key's stack of objects. The WeakHashMap drops a key and its stack once the key is
     * collected.
     */
    private val queues = WeakHashMap<K, ArrayDeque<V>>()

    /**
     * The objects in the order they were pushed, over all keys.
     */
    private val order = ArrayDeque<Pair<java.lang.ref.WeakReference<K>, V>>()

    @Synchronized
    fun push(key: K, obj: V) {
        queues.getOrPut(key) { ArrayDeque() }.addLast(obj)
        order.addLast(java.lang.ref.WeakReference(key) to obj)
        // Removes order entries whose key was collected, or whose object is no longer in its key's
        // stack, so only live objects count toward capacity.
        order.removeAll { (reference, value) -> reference.get().let { it == null || queues[it]?.contains(value) != true } }
        // With capacity 3, pushing a, b, c and then d evicts a, removes it from its key's stack
        // and passes it to the callback.
        while (order.size > capacity) {
            val (reference, value) = order.removeFirst()
            reference.get()?.let { queues[it]?.remove(value) }
            onReachedMinCapacity(value)
        }
    }

    /**
     * Takes the object last pushed under the key, or null when there is none.
     */
    @Synchronized
    fun pop(key: K): V? {
        val queue = queues[key] ?: return null
        // Objects come back last in, first out within a key.
        val obj = queue.removeLastOrNull() ?: return null
        // An emptied stack is dropped, so the map holds only keys that have objects.
        if (queue.isEmpty()) queues.remove(key)
        // Identity comparison removes exactly this object from the order list, even when another
        // kept object is equal to it.
        order.removeAll { it.second === obj }
        return obj
    }

    companion object {
        const val DEFAULT_CAPACITY = 3
    }
}
