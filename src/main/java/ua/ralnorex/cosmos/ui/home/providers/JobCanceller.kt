/*
 * Wraps a job as a no-argument callback that cancels it when invoked.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.Job

private class JobCanceller(private val job: Job) : () -> Unit {
    override fun invoke() {
        job.cancel()
    }
}
