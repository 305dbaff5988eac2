package p.haeg.adengine

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An ANR seen by [LegacyAnrWatcher]; its cause carries the main thread's stack at that moment.
 */
class AnrError(cause: Throwable) : Error("Application Not Responding", cause)

/**
 * Watches the main thread on Android versions without ApplicationExitInfo: a tick is posted to the
 * main looper, and when it has not run after [timeoutMs] the main thread is taken as blocked and
 * reported once, until a later tick runs again.
 */
object LegacyAnrWatcher {

    private var thread: Thread? = null

    @Synchronized
    fun start(timeoutMs: Long = 5_000L, onAnr: (AnrError) -> Unit) {
        if (thread != null) return
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        thread = Thread({
            val ticked = AtomicBoolean(true)
            var reported = false
            try {
                while (true) {
                    if (ticked.get()) {
                        ticked.set(false)
                        reported = false
                        handler.post { ticked.set(true) }
                    }
                    Thread.sleep(timeoutMs)
                    if (!ticked.get() && !reported) {
                        reported = true
                        val mainStack = Throwable("main thread blocked for over $timeoutMs ms")
                        mainStack.stackTrace = mainLooper.thread.stackTrace
                        onAnr(AnrError(mainStack))
                    }
                }
            } catch (e: InterruptedException) {
                // stopped
            }
        }, "anr-watcher").apply { isDaemon = true; start() }
    }

    @Synchronized
    fun stop() {
        thread?.interrupt()
        thread = null
    }
}
