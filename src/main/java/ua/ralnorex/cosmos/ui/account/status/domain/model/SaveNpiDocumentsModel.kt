package ua.ralnorex.cosmos.ui.account.status.domain.model

/**
 * The NPI documents to save: document type to document key.
 */
data class SaveNpiDocumentsModel(val documents: Map<String, String>)
