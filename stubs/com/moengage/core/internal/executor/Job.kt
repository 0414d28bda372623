// Stand-in for the MoEngage SDK's com.moengage.core.internal.executor.Job: a named background task
// of an SDK instance.
package com.moengage.core.internal.executor

class Job(val jobTag: String, val isSynchronous: Boolean, val runnable: Runnable)
