/*
 * Lazily splits input into the ranges between the matches that getNextMatch finds, starting at
 * startIndex clamped into the input. Each iterator holds one item of lookahead. hasNext and next
 * call calcNext only while nextState is -1, and next resets nextState after handing the item out.
 * A positive limit caps the number of ranges, and the last range covers the rest of the input.
 */
package ko

class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int)->Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0

        fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // Example: with limit 2, the second call returns the remainder without searching.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    // -1 makes the following call report that iteration is done.
                    nextSearchIndex = -1
                } else {
                    val match = getNextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // Example: for input "a,b" with match (1, 1), this yields 0..0 and moves
                        // the start to 2.
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // Without the one-step advance, an empty match would be found again at the
                        // same index forever.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // The cast holds because nextState 1 always comes with a non-null nextItem.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
