/*
 * Maps the document type to a string resource: PROOF_OF_ID, its front and back sides, and
 * PROOF_OF_RESIDENCE each get their own, and every other DocumentTypeEnum value falls back to
 * R.string.mH.
 */
package ua.ralnorex.cosmos.analytics.events

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R

data class GAUploadDocumentsTypeEvent(private val docType: DocumentTypeEnum) : GAEvent(
    screenName = null,
    nameRes = when (docType) {
        DocumentTypeEnum.PROOF_OF_ID -> R.string.jH
        DocumentTypeEnum.PROOF_OF_ID_FRONT -> R.string.lH
        DocumentTypeEnum.PROOF_OF_ID_BACK -> R.string.kH
        DocumentTypeEnum.PROOF_OF_RESIDENCE -> R.string.nH
        else -> R.string.mH
    }
)
