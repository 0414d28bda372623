/*
 * Models the rows of the other-documents list: a single header row and content rows that each
 * carry a file, its note, its type and its upload state. The content row's flags depend only on
 * state and type, so they change only when a new copy is made.
 */
package ua.gartevan.cosmos.ui.documents.other

import android.net.Uri
import androidx.databinding.ObservableField
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription

/**
 * id is a layout resource, which the adapter also uses as the view type.
 */
sealed class OtherDocumentItem(val id: Int) {
    object Header : OtherDocumentItem(R.layout.Ai)
    data class Content(
        val fileName: String? = null,
        val note: ObservableField<String> = ObservableField(""),
        val type: Pair<DocumentTypeEnum, Any>,
        val progress: Int = -1,
        val status: DocumentStatusDescription,
        val state: DocumentState = DocumentState.IDLE,
        val uri: Uri? = null,
        val size: Long = -1L
    ) : OtherDocumentItem(R.layout.Bi) {

        /**
         * True in IDLE and SELECTED and false once uploading has begun or finished; isDeletable
         * uses the same rule.
         */
        val isEditable: Boolean
            get() {
                return state != DocumentState.UPLOADING && state != DocumentState.COMPLETED
            }

        /**
         * This is the exact negation of isEditable and isDeletable.
         */
        val isUploadedOrCompleted: Boolean
            get() {
                return state == DocumentState.UPLOADING || state == DocumentState.COMPLETED
            }

        val isDeletable: Boolean
            get() {
                return state != DocumentState.UPLOADING && state != DocumentState.COMPLETED
            }

        val hasKnownType: Boolean
            get() {
                return type.first != DocumentTypeEnum.UNKNOWN
            }
    }
}
