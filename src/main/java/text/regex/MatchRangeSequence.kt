/*
 * Lazily splits a character sequence into the index ranges that lie between matches. The matches
 * come from a caller-supplied finder, which returns a (start, length) pair or null. Each iterator
 * keeps its own cursor.
 */
package text.regex

class MatchRangeSequence(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val nextMatchFinder: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
  override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
    // hasNext caches the computed item here, and next clears it, so repeated hasNext calls run the
    // finder only once.
    var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
    var nextItem: IntRange? = null
    var currentStartIndex = startIndex.coerceIn(0, input.length)
    var nextSearchIndex = currentStartIndex
    var counter = 0

    private fun calcNext() {
      if (nextSearchIndex < 0) {
        nextState = 0
        nextItem = null
      } else {
        // With limit 2, the second computation brings counter to 2, which returns the rest of the
        // input as the final range. The sequence therefore yields at most limit ranges.
        if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
          nextItem = currentStartIndex..input.lastIndex
          nextSearchIndex = -1
        } else {
          val match = nextMatchFinder(input, nextSearchIndex)
          if (match == null) {
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
          } else {
            val (index, length) = match
            nextItem = currentStartIndex until index
            currentStartIndex = index + length
            // An empty match advances the search position by one so that the finder cannot return
            // the same position forever.
            nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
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
