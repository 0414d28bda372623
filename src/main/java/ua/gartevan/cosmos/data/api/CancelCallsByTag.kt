/*
 * A (Throwable?) -> Unit handler that cancels a running OkHttp call picked by its request tag.
 */
package ua.gartevan.cosmos.data.api

import okhttp3.OkHttpClient

class CancelCallsByTag(private val client: OkHttpClient, private val tag: String) : (Throwable?) -> Unit {

    private fun cancelCallsByTag(cause: Throwable?) {
        // Only running calls are searched, and only the first call whose tag equals the string is
        // cancelled.
        client.dispatcher.runningCalls().find { it.request().tag() == tag }?.cancel()
    }

    override fun invoke(cause: Throwable?) {
        cancelCallsByTag(cause)
    }
}
