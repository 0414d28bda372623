package ua.ralnorex.cosmos.ui.payment.start

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel

/**
 * View model of the cashier help-video screen (layout cashier_video_fragment); it carries the
 * screen's progress, chat, help and back events.
 */
class PaymentVideoViewModel(
    app: CosmosApplication,
    localizationManager: LocalizationManager
) : BasePaymentCommonViewModel()
