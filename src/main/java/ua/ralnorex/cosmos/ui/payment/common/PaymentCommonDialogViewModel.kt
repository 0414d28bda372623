/*
 * A subclass of BasePaymentCommonViewModel with no members of its own, which the input error
 * dialog obtains.
 */
package ua.ralnorex.cosmos.ui.payment.common

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel

class PaymentCommonDialogViewModel: BasePaymentCommonViewModel()
