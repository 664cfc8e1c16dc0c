/*
 * Iterates both ways over a trie of 32-slot arrays. path holds one array per level, from the root
 * down to the current leaf, and each level is chosen by a 5-bit group of the index. next and
 * previous refill only the levels whose bit groups changed.
 */
package k1

import java.util.NoSuchElementException

class TrieIterator<E>(root: Array<Any?>, index: Int, endIndex: Int, var height: Int) :
    a_2<E>(index, endIndex) {

    var path: Array<Any?> = arrayOfNulls(height)
    var atEnd: Boolean = false

    init {
        path[0] = root
        // At the end position, the path is built for the last element, so previous() can return it
        // without a refill.
        atEnd = index == endIndex
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    fun currentElement(): E {
        // The low 5 bits pick the slot in the leaf array.
        return (path[height - 1] as Array<E>)[d and 0x1f]
    }

    // Each trie level consumes 5 bits of the index.
    fun fillPath(pathIndex: Int, level: Int) {
        // Example: with height 3 and level 1, path[1] uses bits 10–14 and path[2] uses bits 5–9.
        var shift = (height - level) * 5
        for (i in level until height)
            path[i] = (path[i - 1] as Array<Any?>)[(pathIndex shr shift) and 0x1f].also {
                shift -= 5
            }
    }

    override fun next(): E {
        if (!hasNext())
            throw NoSuchElementException()
        val result = currentElement()
        if (++d == e) {
            // The path is left unchanged here, so previous() can reuse it.
            atEnd = true
            return result
        }

        var i = 0
        // Example: d = 32 gives i = 5, so only the leaf level is refilled.
        while ((d shr i) and 0x1f == 0)
            i += 5
        if (i > 0)
            fillPath(d, height - 1 - i / 5 + 1)
        return result
    }

    override fun previous(): E {
        if (!hasPrevious())
            throw NoSuchElementException()
        --d
        if (atEnd) {
            atEnd = false
            return currentElement()
        }
        var i = 0
        // Lower groups that wrapped to 31 after the decrement need new arrays.
        while ((d shr i) and 0x1f == 0x1f)
            i += 5
        if (i > 0)
            fillPath(d, height - 1 - i / 5 + 1)
        return currentElement()
    }
}
