/*
 * Payment view model that starts with canProceed set to false.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel

class WireTransferIdentityViewModel : BasePaymentCommonViewModel() {
    init {
        canProceed = false
    }
}
