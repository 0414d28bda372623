/*
 * Analytics event that records an uploaded credit card document, keyed by its type.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldCardDocumentUploadEvent(val documentType: String) :
    OldDataEvent("credit_card_document_upload", LinkedHashMap<String, String>().apply { put("type", documentType) })
