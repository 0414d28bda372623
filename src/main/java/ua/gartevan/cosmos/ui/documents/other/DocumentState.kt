/*
 * Upload states of one document entry, declared from idle to completed.
 */
package ua.gartevan.cosmos.ui.documents.other

enum class DocumentState {
    IDLE,
    SELECTED,
    UPLOADING,
    COMPLETED
}
