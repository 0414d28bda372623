/*
 * Decides whether a document of a given type still has to be supplied.
 */
package ua.ralnorex.cosmos.common.converters

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO

object DocumentsConverter {
    fun isDocumentRequired(type: DocumentTypeEnum, documents: List<DocumentTO>): Boolean {
        // Only the first document of that type counts, and having none at all means it is
        // required.
        val document = documents.find { it.type == type } ?: return true
        // Approved or pending-expiration documents count as supplied; every other status means the
        // document is required.
        return document.status != DocumentStatusEnum.APPROVED && document.status != DocumentStatusEnum.PENDING_EXPIRATION
    }
}
