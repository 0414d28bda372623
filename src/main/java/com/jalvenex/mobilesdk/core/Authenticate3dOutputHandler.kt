/*
 * Narrows the generic NVOutput of an authentication run to the typed NVAuthenticate3dOutput that
 * the public callback expects.
 */
package com.jalvenex.mobilesdk.core

import com.jalvenex.mobilesdk.core.model.Error
import com.jalvenex.mobilesdk.core.model.NVAuthenticate3dOutput
import com.jalvenex.mobilesdk.core.model.NVOutput

internal class Authenticate3dOutputHandler (
    private val callback: Callback<NVAuthenticate3dOutput>,
) : (NVOutput) -> Unit {

    override fun invoke(output: NVOutput) {
        if (output is NVAuthenticate3dOutput) {
            callback.onComplete(output)
        } else {
            // Any other subtype becomes an internal error that names the wrong object, so the
            // callback still receives this type.
            callback.onComplete(NVAuthenticate3dOutput(
                result = "ERROR",
                errorCode = Error.INTERNAL_ERROR.errorCode,
                errorDescription = "${Error.INTERNAL_ERROR.errorDescription}, Wrong output object"
            ))
        }
    }
}
