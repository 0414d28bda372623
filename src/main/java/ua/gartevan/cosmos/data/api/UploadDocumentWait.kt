/*
 * Suspends in run until waitForNetworkState returns for the service's application with false.
 */
package ua.gartevan.cosmos.data.api

import ua.gartevan.cosmos.utils.waitForNetworkState

private class UploadDocumentWait(private val impl: TransportApiServiceImpl) {
    suspend fun run() {
        val application = impl.application
        waitForNetworkState(application, false)
    }
}
