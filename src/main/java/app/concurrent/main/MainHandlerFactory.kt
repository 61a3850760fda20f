/*
 * Builds a Handler on a given looper whose messages are asynchronous, so sync barriers do not hold
 * them back. On API 28 and up it reflects on Handler.createAsync. Below that it reflects on the
 * (Looper, Callback, boolean) constructor with async set to true, and falls back to a plain
 * Handler if that constructor is absent.
 */
package app.concurrent.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {
    @Volatile private var choreographer: Choreographer? = null

    init {
        // Runs once, when the object is first used. runCatching turns any reflection failure into
        // null instead of an exception.
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
            // The final true is the async flag. The callback is null, so messages go to the
            // handler's own handling.
            ctor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
