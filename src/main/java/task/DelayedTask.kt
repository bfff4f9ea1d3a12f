package task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs a block on the scope's main dispatcher after a delay; cancelled with the scope.
 */
object DelayedTask {

    fun run(scope: CoroutineScope, delayMillis: Long, block: () -> Unit): Job =
        scope.launch {
            delay(delayMillis)
            block()
        }

    fun schedule(scope: CoroutineScope, delayMillis: Long, block: () -> Unit): Job = run(scope, delayMillis, block)
}
