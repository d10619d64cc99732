/*
 * Builds Android Handlers bound to a Looper, returning asynchronous ones when asked so their
 * messages are not held behind synchronous barriers. The initializer wraps an async main-looper
 * handler in a HandlerContext, and any failure there becomes null.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    init {
        val mainHandler: ScheduledDispatcher? = runCatching {
            HandlerContext(this.createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            !async -> Handler(looper)
            // On API 28 and later the public static createAsync factory is called reflectively
            // instead of using the hidden constructor.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
            else -> {
                // Before API 28 the async constructor is only reachable through reflection
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java,
                            Boolean::class.java,
                        )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // If the hidden async constructor is absent, a plain synchronous Handler is
                    // returned.
                    Handler(looper)
                }
            }
        }
    }
}
