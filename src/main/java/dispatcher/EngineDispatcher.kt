package dispatcher

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** The JS engine's own dispatcher: one thread, so every engine call runs on the same thread. */
class EngineDispatcher : CoroutineDispatcher() {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "js-engine").apply { isDaemon = true } }

    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
}
