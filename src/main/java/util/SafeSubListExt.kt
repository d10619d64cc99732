@file:JvmName("SafeSubListExtKt")

package util

/** AppUtils.safeSubList as an extension: the part of the list from offset to limit, both clamped. */
fun <T> List<T>.safeSubList(offset: Int, limit: Int): List<T> = AppUtils.safeSubList(this, offset, limit)
