package ua.ralnorex.cosmos.ui.payment.credit

import androidx.lifecycle.ViewModel
import com.fenvetro.dxmobile.cosmos.CosmosApplication

/**
 * View model of the bank-card scan step of the card deposit.
 */
class ScanViewModel(
    private val app: CosmosApplication
) : ViewModel()
