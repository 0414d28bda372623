// Stand-in for the MoEngage SDK's com.moengage.core.internal.executor.TaskHandler: runs an SDK
// instance's jobs one after another on a background thread.
package com.moengage.core.internal.executor

import java.util.concurrent.Executors

class TaskHandler internal constructor() {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "MoEngage-Tasks").apply { isDaemon = true }
    }

    fun execute(job: Job) {
        executor.execute(job.runnable)
    }

    fun submit(job: Job) {
        executor.submit(job.runnable)
    }

    fun submitRunnable(runnable: Runnable) {
        executor.submit(runnable)
    }
}
