/*
 * One allowed NPI document type, with its raw type, display text and priority.
 */
package ua.ralnorex.cosmos.ui.account.status.domain.model

data class NpiDocumentsResponse(
    val npiTypeDto: String,
    val npiTypeDisplay: String,
    val priority: Int
)
