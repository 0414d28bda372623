/*
 * Lists withdrawal request statuses, each pairing a display text resource with an icon resource.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain

import com.ralmetro.android.R

enum class WithdrawalRequestStatus(
    val textResId: Int,
    val iconResId: Int,
) {
    IN_PROGRESS(R.string.po0, R.drawable.rf),
    /**
     * CANCELLING, CANCELED and REJECTED share one icon; PROCESSED and COMPLETED share another.
     */
    CANCELLING(R.string.no0, R.drawable.tf),
    CANCELED(R.string.mo0, R.drawable.tf),
    REJECTED(R.string.ro0, R.drawable.tf),
    PROCESSED(R.string.qo0, R.drawable.sf),
    COMPLETED(R.string.oo0, R.drawable.sf),
}
