/*
 * Runs each task inline when started is true, and otherwise queues it on one background thread.
 */
package app.log.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AsyncRunner {
    private var started = false

    /**
     * Queued tasks run one at a time, in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: () -> Unit) {
        if (started) task()
        else executor.submit(RunnableTask(task))
    }

    private class RunnableTask(private val task: () -> Unit) : Runnable {
        override fun run() { task.invoke() }
    }
}
