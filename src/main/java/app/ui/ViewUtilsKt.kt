// Joins names to kotlinx.coroutines internals, which Kotlin hides outside that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("ViewUtilsKt")

package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valletec.galretor.R
import kotlinx.coroutines.internal.ScopeCoroutine
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.CompletedExceptionally
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Prefers the fragment hosting this view, then the view's context if it is a LifecycleOwner, else
 * null; findFragment throws when no fragment is found, which the catch turns into null.
 */
fun View.findFragmentForView(): LifecycleOwner? {
    val fragmentC = try {
        FragmentManager.findFragment<Fragment>(this)
    } catch (e: Exception) {
        null
    }
    val viewContext = context
    val contextFragment = when {
        fragmentC is LifecycleOwner -> fragmentC
        viewContext is LifecycleOwner -> viewContext
        else -> null
    }
    return contextFragment
}

inline val View.findLifecycle: Lifecycle? @JvmName("findLifecycle") get() = findFragmentForView()?.lifecycle

fun View.setGradientColor(@ColorInt color: Int) {
    // mutate() detaches the drawable's state so the new colour doesn't appear on other views
    // sharing that resource; other background types are set back unchanged.
    background.apply {
        when (this) {
            is GradientDrawable -> {
                mutate()
                setColor(ColorStateList.valueOf(color))
            }
        }
    }.also { background = it }
}


/**
 * The callback is added before show() so it receives every event of this snackbar.
 */
fun View.showSnackbar(@StringRes textRes: Int, length: Int, callback: Snackbar.Callback? = null) {

    val snackbar = Snackbar.make(this, resources.getText(textRes), length)
    callback?.let { snackbar.addCallback(it) }
    // colour resource used as the snackbar background
    snackbar.view.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_background))
    val messageView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
    // API 23 and above centre the message with textAlignment; older versions use gravity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        messageView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
    } else {
        messageView?.gravity = Gravity.CENTER_HORIZONTAL
    }
    snackbar.show()
}

/**
 * Takes plain text, an optional drawable that replaces the default background, and a text colour
 * defaulting to white.
 */
inline fun View.showStyledSnackbar(
    text: String,
    length: Int,
    backgroundDrawable: Drawable? = null,
    @ColorInt textColor: Int = Color.WHITE
) {
    val snackbar = Snackbar.make(this, text, length)
    snackbar.view.apply {
        backgroundDrawable?.let {
            background = it
        }
    }
    val messageView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        messageView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
    } else {
        messageView?.gravity = Gravity.CENTER_HORIZONTAL
    }
    messageView?.setTextColor(textColor)

    snackbar.show()
}

/**
 * The writers below share one layout: a null value writes only the bare field id when writeIfNull
 * is set and nothing otherwise; a non-null value gets a header, its payload, then finishHeader
 * fills in the payload length.
 */
fun Parcel.writeString(fieldId: Int, value: String?, writeIfNull: Boolean) {
    if (value == null) {
        if (writeIfNull) {
            writeInt(fieldId or 0)
        }
        return
    }
    val sizePos = writeHeaderStart(fieldId)
    writeString(value)
    finishHeader(sizePos)
}

fun Parcel.writeBundle(fieldId: Int, value: Bundle?, writeIfNull: Boolean) {
    if (value == null) {
        if (writeIfNull) {
            writeInt(fieldId or 0)
        }
        return
    }
    val sizePos = writeHeaderStart(fieldId)
    writeBundle(value)
    finishHeader(sizePos)
}

inline fun Parcel.writeBinder(fieldId: Int, value: IBinder?, writeIfNull: Boolean) {
    if (value == null) {
        if (writeIfNull) {
            writeInt(fieldId or 0)
        }
        return
    }
    val sizePos = writeHeaderStart(fieldId)
    writeStrongBinder(value)
    finishHeader(sizePos)
}

fun Parcel.writeStringList(fieldId: Int, value: List<String?>?, writeIfNull: Boolean) {
    if (value == null) {
        if (writeIfNull) {
            writeInt(fieldId or 0)
        }
        return
    }
    val sizePos = writeHeaderStart(fieldId)
    writeStringList(value)
    finishHeader(sizePos)
}


/**
 * Writes the value's fields straight inside the header, without the extra length prefix
 * writeSizedParcelable adds.
 */
fun <T : Parcelable?> Parcel.writeParcelable(
    fieldId: Int,
    value: T?,
    parcelableFlags: Int,
    writeIfNull: Boolean
) {
    if (value == null) {
        if (writeIfNull) {
            writeInt(fieldId or 0)
        }
        return
    }
    val sizePos = writeHeaderStart(fieldId)
    value.writeToParcel(this, parcelableFlags)
    finishHeader(sizePos)
}

/**
 * Payload is the element count, then each element: a null is a single 0, others go through
 * writeSizedParcelable, so [p, null] writes 2, p's size and data, then 0.
 */
fun <T : Parcelable> Parcel.writeParcelableArray(
    fieldId: Int,
    values: Array<T?>?,
    flags: Int,
    writeIfNull: Boolean
) {
    if (values == null) {
        if (writeIfNull) {
            writeInt(fieldId or 0)
        }
        return
    }
    val startPos = writeHeaderStart(fieldId)
    val length = values.size
    writeInt(length)
    var i = 0
    while (i < length) {
        val value = values[i]
        if (value == null) {
            writeInt(0)
        } else {
            writeSizedParcelable(value, flags)
        }
        i++
    }
    finishHeader(startPos)
}

fun <T : Parcelable> Parcel.writeParcelableList(
    fieldId: Int,
    value: List<T?>?,
    writeIfNull: Boolean
) {
    if (value == null) {
        if (writeIfNull) {
            writeInt(fieldId or 0)
        }
        return
    }
    val startPos = writeHeaderStart(fieldId)
    val size = value.size
    writeInt(size)
    for (i in 0 until size) {
        val element = value[i]
        if (element == null) {
            writeInt(0)
        } else {
            writeSizedParcelable(element, 0)
        }
    }
    finishHeader(startPos)
}

/**
 * The first int reserves the size slot; after writeToParcel the code seeks back, overwrites it
 * with the byte count, and returns to the end so later writes append.
 */
fun <T : Parcelable> Parcel.writeSizedParcelable(value: T, parcelableFlags: Int) {
    val sizePos = dataPosition()
    writeInt(1)
    val startPos = dataPosition()
    value.writeToParcel(this, parcelableFlags)
    val endPos = dataPosition()
    setDataPosition(sizePos)
    writeInt(endPos - startPos)
    setDataPosition(endPos)
}

/**
 * Writes 0xffff in the high 16 bits with fieldId in the low bits, then a 0 placeholder for the
 * length; fieldId must fit in 16 bits. Returns where the payload starts.
 */
fun Parcel.writeHeaderStart(fieldId: Int): Int {
    writeInt(0xffff0000.toInt() or fieldId)
    writeInt(0)
    return dataPosition()
}

/**
 * startPos - 4 is the placeholder; with the header at 0, payload runs from 8 to 28, so 20 is
 * written at 4 and the position returns to 28.
 */
fun Parcel.finishHeader(startPos: Int) {
    val endPos = dataPosition()
    setDataPosition(startPos - 4)
    writeInt(endPos - startPos)
    setDataPosition(endPos)
}

/**
 * Runs block on the current thread without dispatching, with completion as its continuation;
 * returns COROUTINE_SUSPENDED if the block suspends or completion still waits for children,
 * otherwise the final value, or throws the failure.
 */
fun <T, R> startCoroutine(
    completion: ScopeCoroutine<in T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val value = try {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (value === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // COMPLETING_WAITING_CHILDREN means child jobs are still running, so the result arrives later
    // through completion.
    val result = completion.makeCompletingOnce(value)
    if (result === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (result is CompletedExceptionally) {
        throw result.cause
    }
    // unboxState unwraps the job's internal state box to the plain result.
    return result.unboxState()
}
