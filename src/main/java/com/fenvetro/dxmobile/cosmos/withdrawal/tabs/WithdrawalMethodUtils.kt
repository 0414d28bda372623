/*
 * Top-level helpers that turn a withdrawal-info response into the list of methods the user may
 * add, and decide per method whether the document-upload step applies. Both document checks read
 * the same private feature-key table. A method with no key never shows or requires an upload. A
 * method with a key always shows the upload, but requires it only when its feature flag is on.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils

/**
 * Keeps only entries that are WithdrawalMethodTO and takes their type. Any type for which
 * WithdrawalUtils.resolveTypeText returns 0 is dropped, and the response order is kept.
 */
fun extractWithdrawalMethodsFromResponse(response: GetWithdrawalInfoResponse): List<WithdrawalMethodEnum> =
    response.availableToAddWithdrawalMethods
        .filterIsInstance<WithdrawalMethodTO>()
        .map { it.type }
        .filter { WithdrawalUtils.resolveTypeText(it) != 0 }

fun isDocumentRequired(marketsApplication: MarketsApplication, withdrawalMethod: WithdrawalMethodEnum?): Boolean {
    // A null method, or a method without a key, yields false; otherwise the answer is the feature
    // flag. So WIRE_TRANSFER with its flag off gives false here, while shouldShowDocumentUpload
    // still gives true.
    return withdrawalMethod?.getFileUploadFeatureName()?.let {
        marketsApplication.properties.isFeatureEnabled(it)
    } ?: false
}

fun shouldShowDocumentUpload(withdrawalMethod: WithdrawalMethodEnum?): Boolean =
    withdrawalMethod?.getFileUploadFeatureName() != null

// Feature key that controls whether this method requires a file upload; null if the method never does.
private fun WithdrawalMethodEnum.getFileUploadFeatureName(): String? =
    when (this) {
        WithdrawalMethodEnum.HELP_2_PAY -> "withdrawal.help_2_pay.requires.upload.file"
        WithdrawalMethodEnum.WOWS_PAY -> "withdrawal.wows_pay.requires.upload.file"
        WithdrawalMethodEnum.EEZIE_PAY -> "withdrawal.eeize_pay.requires.upload.file"
        WithdrawalMethodEnum.WIRE_TRANSFER -> "withdrawal.wire_transfer.requires.upload.file"
        WithdrawalMethodEnum.HAPPY_PAY -> "withdrawal.happy_pay.requires.upload.file"
        WithdrawalMethodEnum.PAYMENT_ASIA -> "withdrawal.payment_asia.requires.upload.file"
        else -> null
    }
