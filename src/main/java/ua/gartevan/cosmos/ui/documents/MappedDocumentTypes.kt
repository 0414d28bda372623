/*
 * Maps each document type to its label string resource and resolves between them in both
 * directions. Lookups by label text resolve each resource through the LocalizationManager and
 * compare the result with the given string, so only exact text in the current locale matches, and
 * the first matching entry wins. The index accessors follow ArrayMap's own hash-based storage
 * order, not the order written here. An index is therefore meaningful only when both accessors are
 * used with the same index.
 */
package ua.gartevan.cosmos.ui.documents

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R

class MappedDocumentTypes {
    val documentTypeLabels: ArrayMap<DocumentTypeEnum, Int> = arrayMapOf(
        DocumentTypeEnum.PHONE_VERIFICATION to R.string.Fi0,
        DocumentTypeEnum.ENHANCED_VERIFICATION_PROOF to R.string.Ai0,
        DocumentTypeEnum.BANK_CONFIRMATION_LETTER to R.string.ui0,
        DocumentTypeEnum.DECLARATION_OF_ADDRESS to R.string.xi0,
        DocumentTypeEnum.DECLARATION_OF_FAMILY_MEMBER to R.string.yi0,
        DocumentTypeEnum.EMAIL to R.string.zi0,
        DocumentTypeEnum.MARRIAGE_CERTIFICATE to R.string.Bi0,
        DocumentTypeEnum.POWER_OF_ATTORNEY to R.string.Gi0,
        DocumentTypeEnum.PROOF_OF_ID_FAMILY_MEMBER to R.string.Ii0,
        DocumentTypeEnum.STATEMENTS_OF_DEPOSITS to R.string.Li0,
        DocumentTypeEnum.SWIFT to R.string.Mi0,
        DocumentTypeEnum.THIRD_PARTY_PROOF_OF_ID to R.string.Ni0,
        DocumentTypeEnum.THIRD_PARTY_PROOF_OF_RESIDENCE to R.string.Oi0,
        DocumentTypeEnum.WAIVER_LETTER to R.string.Pi0,
        DocumentTypeEnum.WIRE_TRANSFER_DOCUMENT to R.string.Qi0,
        DocumentTypeEnum.WITHDRAWAL_REQUEST to R.string.Ri0,
        DocumentTypeEnum.PAYMENT_METHOD_OWNERSHIP to R.string.Ei0,
        DocumentTypeEnum.PAYMENT_METHOD_CANCELLATION to R.string.Di0,
        DocumentTypeEnum.PROFESSIONAL_CLIENT_APPLICATION to R.string.Hi0,
        DocumentTypeEnum.OTHER to R.string.Ci0
    )

    /**
     * No match, including an empty or unknown string, falls back to OTHER.
     */
    fun findDocumentType(docType: String, localizationManager: LocalizationManager): DocumentTypeEnum {
        return documentTypeLabels.entries
            .firstOrNull { (_, id) -> localizationManager.getText(id) == docType }
            ?.key ?: DocumentTypeEnum.OTHER
    }

    /**
     * Returns 0 when no label matches; 0 is not a valid resource id, so callers need to check for
     * it.
     */
    fun findLabelResId(docType: String, localizationManager: LocalizationManager): Int {
        return documentTypeLabels.entries
            .firstOrNull { (_, id) -> localizationManager.getText(id) == docType }
            ?.value ?: 0
    }

    /**
     * Valid indexes are 0 to 19, one for each of the 20 entries; the same index gives the matching
     * label in getLabelResIdAt.
     */
    fun getDocumentTypeAt(index: Int) = documentTypeLabels.keyAt(index)

    fun getLabelResIdAt(index: Int) = documentTypeLabels.valueAt(index)
}
