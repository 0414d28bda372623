/*
 * Callbacks that document list rows raise toward their host screen.
 */
package ua.gartevan.cosmos.ui.documents.other

interface UploadOtherDocumentListener {
    fun onItemClick(item: OtherDocumentItem.Content)
    fun onNoteChanged(item: String)
}
