package coroutines

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.future.future

/**
 * The scope of the repositories' work that outlives the screen that started it; each piece picks its dispatcher
 * itself (withContext), and one failing piece does not cancel the others. A piece comes back as a future that the
 * caller may cancel.
 */
object AppCoroutines {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun launch(block: suspend CoroutineScope.() -> Unit): CompletableFuture<Unit> = scope.future(block = block)
}
