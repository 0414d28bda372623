/*
 * Shared payment view model that disables going back from creation.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel

class UploadCommonViewModel : BasePaymentCommonViewModel() {

    init {
        canGoBack = false
    }
}
