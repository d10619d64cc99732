package util

/**
 * A page's ids as runs of consecutive values, for the paging logs: [1, 2, 3, 7, 8] gives
 * [1..3, 7..8] and an empty page gives [].
 */
fun List<Int>.toRanges(): List<IntRange> {
    val ranges = mutableListOf<IntRange>()
    var start = firstOrNull() ?: return ranges
    var end = start
    for (id in drop(1)) {
        if (id != end + 1) {
            ranges.add(start..end)
            start = id
        }
        end = id
    }
    ranges.add(start..end)
    return ranges
}
