@file:JvmName("BooleanExt")

package util

import app.paging2.ViewUtils

/** VISIBLE when true, GONE when false. */
fun Boolean.toVisibility(): Int = ViewUtils.toVisibility(this)
