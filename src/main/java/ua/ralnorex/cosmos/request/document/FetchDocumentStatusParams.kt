/*
 * Parameters for a document status fetch, with value equality over the request source and the
 * force flag. Both values are also passed to RequestParams.
 */
package ua.ralnorex.cosmos.request.document

import ua.gartevan.cosmos.request.RequestParams

class FetchDocumentStatusParams(private val requestSource: String, private val forceRequest: Boolean) : RequestParams(requestSource, forceRequest) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchDocumentStatusParams) return false

        return requestSource == other.requestSource && forceRequest == other.forceRequest
    }

    override fun hashCode(): Int {
        // Combines both fields with a multiplier of 31, consistent with equals, so equal params
        // always give the same hash.
        return requestSource.hashCode() * 31 + forceRequest.hashCode()
    }

    override fun toString(): String {
        return "FetchDocumentStatusParams(requestSource=$requestSource, forceRequest=$forceRequest)"
    }
}
