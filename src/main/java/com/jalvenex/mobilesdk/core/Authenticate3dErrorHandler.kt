/*
 * Wraps a plain error message in an internal-error NVOutput, so that a 3D authentication failure
 * reaches the shared result callback as a normal output.
 */
package com.jalvenex.mobilesdk.core

import com.jalvenex.mobilesdk.core.model.Error
import com.jalvenex.mobilesdk.core.model.NVOutput

internal class Authenticate3dErrorHandler(
    private val callback: (NVOutput) -> Unit,
    private val isCreatePayment: Boolean
) : (String) -> Unit{
    override fun invoke(msg: String) {
        callback(NVOutput.create(
            isCreatePayment = isCreatePayment,
            status = "ERROR",
            errorCode = Error.INTERNAL_ERROR.errorCode,
            errorDescription = msg
        ))
    }
}
