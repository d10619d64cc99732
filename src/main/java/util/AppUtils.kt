// Joins names to kotlinx.coroutines internals, which Kotlin hides outside that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import kotlin.coroutines.Continuation
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.core.content.PermissionChecker
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.pow
import org.apache.http.HttpEntity
import androidx.core.app.AppOpsManagerCompat

/**
 * Groups helpers for coroutine context switching, color math, lists, views and permissions, along
 * with the cached instant-app state kept in the fields at the end.
 */
object AppUtils {

  /**
   * Swaps in the context's thread-local state and starts the block without dispatch. The previous
   * state is restored once the block returns or first suspends, and the block's later result
   * resumes the caller's continuation.
   */
  suspend fun <T, V> withCoroutineContext(
    context: CoroutineContext,
    thisRef: V,
    state: Any?,
    coroutine: suspend V.() -> T
  ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val previousState = updateThreadContext(context, state)
    try {
      // Runs the block undispatched while the new context's thread state is in place
      coroutine.startCoroutineUninterceptedOrReturn(thisRef, Continuation(context) { continuation.resumeWith(it) })
    } finally {
      // Runs even when the block throws, so the thread does not keep the swapped-in state.
      restoreThreadContext(context, previousState)
    }
  }

  /**
   * Inverts the sRGB curve: values at or below 0.04045 scale linearly, and the rest use the 2.4
   * power, so 0.5 gives about 0.214.
   */
  fun srgbToLinear(f: Float): Float {
    return if (f <= 0.04045f) f / 12.92f else ((f + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
  }

  /**
   * Inverse of srgbToLinear, where 0.41666666 is 1/2.4; about 0.214 maps back to 0.5.
   */
  fun linearToSrgb(f: Float): Float {
    return if (f <= 0.0031308f) {
      f * 12.92f
    } else {
      (f.toDouble().pow(0.41666666f.toDouble()) * 1.055f - 0.055f).toFloat()
    }
  }

  /**
   * Expects consecutive ascending ints: [3,4,5] gives 3..5, while [3,5] fails the check with an
   * IllegalStateException, and an empty list throws from first().
   */
  fun toContinuousRange(list: List<Int>): IntRange {
    val range = list.first()..list.last()
    val rangeAsList = range.toList()
    val message = "list is not continuous: $list, expected: $rangeAsList"
    check(rangeAsList == list) { message }

    return range
  }

  @Throws(IOException::class)
  fun closeResponse(response: HttpEntity?) {
    if (response == null) {
      return
    }

    // Only a streaming entity holds an open content stream to close, and a null content is
    // skipped.
    if (response.isStreaming) {
      response.content?.close()
    }
  }

  fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
    // Equal colors return at once and skip the color-space conversion.
    if (startColor == endColor) {
      return startColor
    }

    // Unpacks the ARGB channels and scales each to 0..1; alpha stays as is while RGB goes through
    // the sRGB curve.
    val startA = (startColor shr 24 and 0xff) / 255.0f
    var startR = (startColor shr 16 and 0xff) / 255.0f
    var startG = (startColor shr 8 and 0xff) / 255.0f
    var startB = (startColor and 0xff) / 255.0f
    val endA = (endColor shr 24 and 0xff) / 255.0f
    var endR = (endColor shr 16 and 0xff) / 255.0f
    var endG = (endColor shr 8 and 0xff) / 255.0f
    var endB = (endColor and 0xff) / 255.0f

    // convert from sRGB to linear
    startR = srgbToLinear(startR)
    startG = srgbToLinear(startG)
    startB = srgbToLinear(startB)
    endR = srgbToLinear(endR)
    endG = srgbToLinear(endG)
    endB = srgbToLinear(endB)

    // compute the interpolated color in linear space
    var a = startA + fraction * (endA - startA)
    // Fraction 0 yields the start color and 1 the end color, up to rounding. Halfway from black to
    // white gives grey near 188 rather than 128, because the mix happens in linear space.
    var r = startR + fraction * (endR - startR)
    var g = startG + fraction * (endG - startG)
    var b = startB + fraction * (endB - startB)

    // convert back to sRGB in the [0..255] range
    a = a * 255.0f
    r = linearToSrgb(r) * 255.0f
    g = linearToSrgb(g) * 255.0f
    b = linearToSrgb(b) * 255.0f
    // Repacks the rounded channels as ARGB, with alpha in the top byte.
    return Math.round(a) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
  }

  /**
   * Runs findViewById on each direct child's subtree in order and returns the first hit, so the
   * parent's own id is never matched; a view that is not a group yields null.
   */
  @JvmStatic fun <T : View> findChildViewById(view: View, viewId: Int): T? {
    if (view !is ViewGroup) {
      return null
    }

    for (i in 0 until view.childCount) {
      val childView = view.getChildAt(i).findViewById<View>(viewId)
      if (childView == null) {
        continue
      }

      @Suppress("UNCHECKED_CAST") val result: T? = childView as T
      if (result != null) {
        return result
      }
    }

    return null
  }

  /**
   * Caches the result together with the [Context.getApplicationContext] it was computed for.
   */
  @Synchronized
  fun isInstantApp2(context: Context): Boolean {
    val applicationContext = context.applicationContext
    val appContext = appContext
    // The cached answer is reused only while the application context is the very object stored
    // last; any other context recomputes it.
    if (appContext != null && instantAppCache != null && appContext === applicationContext) {
      return instantAppCache!!
    }

    instantAppCache = null
    // From API 26 the package manager answers directly; older releases count the instant-apps
    // runtime class being loadable as a yes.
    val instantApp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      applicationContext.packageManager.isInstantApp
    } else {
      try {
        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
        true
      } catch (e: ClassNotFoundException) {
        false
      }
    }

    instantAppCache = instantApp
    this.appContext = applicationContext
    return instantApp
  }

  /**
   * For a list of size 5, (-2, 3) gives items 0..2, (4, 9) gives item 4 and (7, 9) gives an empty
   * list; a limit at or below the offset returns an empty list at once.
   */
  @JvmStatic fun <T> safeSubList(list: List<T>, offset: Int, limit: Int): List<T> {
    if (limit <= offset) {
      return emptyList()
    }
    val fromIndex = if (offset < 0) 0 else minOf(offset, list.size)
    val toIndex = if (limit > list.size) list.size else limit
    return list.subList(fromIndex, toIndex)
  }

  /**
   * Returns a PermissionChecker code: DENIED when the process lacks the permission, DENIED_APP_OP
   * when on API 23+ the app op behind it isn't allowed, and GRANTED otherwise.
   */
  fun checkPermissionStatus(context: Context, permission: String): Int {
    val myPid = Process.myPid()
    val myUid = Process.myUid()
    var pkgName: String? = context.packageName

    val status = context.checkPermission(permission, myPid, myUid)
    if (status != PackageManager.PERMISSION_DENIED) {
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // A granted permission can still be blocked by the app op behind it
        val op = AppOpsManager.permissionToOp(permission) ?: return PermissionChecker.PERMISSION_GRANTED
        if (pkgName == null) {
          // Only when no package name is known does the uid's first package stand in; a uid with
          // no packages is denied.
          val pkgs = context.packageManager.getPackagesForUid(myUid)
          if (pkgs == null || pkgs.isEmpty()) {
            return PermissionChecker.PERMISSION_DENIED
          }
          pkgName = pkgs[0]
        }
        val mode: Int
        if (myUid == Process.myUid() && pkgName == context.packageName) {
          // On API 29+ the op must be allowed both for the calling uid with this package and for
          // this uid with its op package name; a missing AppOpsManager counts as ignored, which
          // leads to denial.
          mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val opMgr = context.getSystemService(AppOpsManager::class.java)
            var v = opMgr?.checkOpNoThrow(op, Binder.getCallingUid(), pkgName) ?: AppOpsManager.MODE_IGNORED
            if (v == AppOpsManager.MODE_ALLOWED) {
              v = opMgr?.checkOpNoThrow(op, myUid, context.opPackageName) ?: AppOpsManager.MODE_IGNORED
            }
            v
          } else {
            // Below API 29, the op is noted as a proxy op for the package, as it is for any other
            // uid or package.
            AppOpsManagerCompat.noteProxyOpNoThrow(context, op, pkgName)
          }
        } else {
          mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, pkgName)
        }
        if (mode != AppOpsManager.MODE_ALLOWED) {
          PermissionChecker.PERMISSION_DENIED_APP_OP
        } else PermissionChecker.PERMISSION_GRANTED
      } else {
        PermissionChecker.PERMISSION_GRANTED
      }
    } else {
      return PermissionChecker.PERMISSION_DENIED
    }
  }

  /**
   * Paired with instantAppCache, this is the application context the cached instant-app answer
   * belongs to, and isInstantApp2 writes both while holding the object's lock.
   */
  var appContext: Context? = null
  var instantAppCache: Boolean? = null
  var sdkConfig: Any? = null
}
