package ua.gartevan.cosmos.ui.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ua.gartevan.cosmos.data.api.CreditCardsCancellation
import ua.gartevan.cosmos.data.api.CreditCardsListener

/**
 * The old design's verification centre: which document tabs it shows, and the user's credit
 * cards, loaded once when the screen opens.
 */
class VerificationCenterViewModel(private val app: CosmosApplication) : ViewModel() {

    private val _creditCards = MutableLiveData<List<CreditCardTO>>()

    /**
     * The user's cards; an empty list hides the card tab.
     */
    val creditCards: LiveData<List<CreditCardTO>>
        get() = _creditCards

    /**
     * The same list for the layout, which shows its progress until the list has arrived.
     */
    val data: LiveData<List<CreditCardTO>>
        get() = _creditCards

    val isPorEnabled: Boolean
        get() = app.properties.isFeatureEnabled("verification.document.por.enabled")

    val isFastModeEnabled: Boolean
        get() = app.properties.isFeatureEnabled("credit_card_verification.fast_mode.enabled")

    /**
     * Replaces the card list, e.g. with the cards still to verify after a submit.
     */
    fun setCreditCards(cards: List<CreditCardTO>) {
        _creditCards.value = cards
    }

    init {
        viewModelScope.launch(Dispatchers.Main) {
            _creditCards.value = fetchCreditCards()
        }
    }

    private suspend fun fetchCreditCards(): List<CreditCardTO> = suspendCancellableCoroutine { continuation ->
        val lo = UserCreditCardsLO.getInstance(app.registry)
        val listener = CreditCardsListener(continuation, lo)
        lo.addLiveObjectListener(listener)
        continuation.invokeOnCancellation(CreditCardsCancellation(lo, listener))
        lo.requestUserCreditCardsUpdate()
    }
}
