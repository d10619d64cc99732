package app.ext

import androidx.paging.PagingDataAdapter

/** The item shown at this position, or null past the ends (read without triggering a page load). */
fun <T : Any> PagingDataAdapter<T, *>.itemAt(position: Int): T? =
    if (position in 0 until itemCount) peek(position) else null
