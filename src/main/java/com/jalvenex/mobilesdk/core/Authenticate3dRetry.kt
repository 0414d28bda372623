/*
 * Captures every argument of one authentication call so that the call can be rerun later as a
 * no-argument function.
 */
package com.jalvenex.mobilesdk.core

import android.app.Activity
import com.jalvenex.mobilesdk.core.model.NVOutput
import com.jalvenex.mobilesdk.core.model.NVPayment

internal class Authenticate3dRetry(
    private val activity: Activity,
    private val input: NVPayment,
    private val additionalParams: Map<String, Any>?,
    private val forceWebChallenge: Boolean,
    private val isCreatePayment: Boolean,
    private val ignoreFailure: Boolean,
    private val callback: (NVOutput) -> Unit,
) : () -> Unit {

    /**
     * Each call reruns Jalvenex.authenticate3dInternal with the same captured values, so the
     * result reaches the original callback.
     */
    override fun invoke() {
        Jalvenex.authenticate3dInternal(
            activity,
            input,
            additionalParams,
            forceWebChallenge,
            isCreatePayment,
            ignoreFailure,
            callback
        )
    }
}
