package ua.ralnorex.cosmos.ui.payment.start

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel

/**
 * View model of the cashier start screen. The method list itself lives in the shared
 * CashierShareViewModel; this one carries the screen's progress, chat, help and back events.
 */
class PaymentStartCommonViewModel(
    app: CosmosApplication,
    localizationManager: LocalizationManager
) : BasePaymentCommonViewModel()
