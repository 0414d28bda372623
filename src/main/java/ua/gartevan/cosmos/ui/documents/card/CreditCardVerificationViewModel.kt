/*
 * Holds the credit card the user picked for verification and turns its statuses into front and
 * back status labels that the view binds to. selectCard stores the card, refreshes frontStatus and
 * backStatus through updateStatuses, and logs an analytics event. onSubmitClick reloads documents
 * for the stored card on a background coroutine. It then posts the cards that are not yet approved
 * to cardsLiveData and logs the outcome. loading is raised for the length of a submit, and a
 * submit with no card selected only toggles loading.
 */
package ua.gartevan.cosmos.ui.documents.card

import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageStatusEnum
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldCardDocumentUploadEvent
import ua.ralnorex.cosmos.analytics.events.OldVerifyCreditCardResult
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.DocumentsRepository
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel
import ua.gartevan.cosmos.ui.documents.DocumentStatusDescription

class CreditCardVerificationViewModel(
    private val cosmosApp: CosmosApplication,
    private val documentsRepository: DocumentsRepository,
    private val documentsDataManager: DocumentsDataManager,
    private val analyticsManager: BaseAnalyticsManager
) : BaseVerificationCenterViewModel(cosmosApp, documentsDataManager, analyticsManager) {

    /**
     * Stays null until selectCard runs. updateStatuses and onSubmitClick both read it.
     */
    private var selectedCard: CreditCardTO? = null

    val frontStatus = ObservableField<DocumentStatusDescription>()
    val backStatus = ObservableField<DocumentStatusDescription>()
    val loading = ObservableBoolean()

    /**
     * Written with postValue from a background coroutine, so the list reaches observers on the
     * main thread.
     */
    private val mutableCards = MutableLiveData<Event<List<CreditCardTO>>>()
    val cardsLiveData: LiveData<Event<List<CreditCardTO>>> = mutableCards
    override val uploadType = "upload_credit_card"

    /**
     * IN_PROCESS and PENDING share the pending label. UNDEFINED and any other value fall through
     * to the default label.
     */
    private fun getStatusDescription(status: CreditCardImageStatusEnum): DocumentStatusDescription = when (status) {
        CreditCardImageStatusEnum.APPROVED -> buildApprovedStatus()
        CreditCardImageStatusEnum.IN_PROCESS, CreditCardImageStatusEnum.PENDING -> buildPendingStatus()
        CreditCardImageStatusEnum.REJECTED -> buildRejectedStatus()
        else -> buildDefaultStatus()
    }

    /**
     * An overall APPROVED card shows approved on both sides, whatever its per-side image statuses
     * are. Otherwise each side maps its own image status, and a null card or a missing side status
     * maps through UNDEFINED. Example: a card with status REJECTED, front APPROVED and back
     * PENDING shows approved on the front and pending on the back.
     */
    private fun updateStatuses() {
        val selectedStatus = selectedCard?.status

        when {
            selectedStatus == CreditCardStatusEnum.APPROVED -> {
                frontStatus.set(getStatusDescription(CreditCardImageStatusEnum.APPROVED))
                backStatus.set(getStatusDescription(CreditCardImageStatusEnum.APPROVED))
            }

            else -> {
                frontStatus.set(getStatusDescription(selectedCard?.imageStatusFront ?: CreditCardImageStatusEnum.UNDEFINED))
                backStatus.set(getStatusDescription(selectedCard?.imageStatusBack ?: CreditCardImageStatusEnum.UNDEFINED))
            }
        }
    }

    private fun buildApprovedStatus(): DocumentStatusDescription {
        return DocumentStatusDescription(
            text = cosmosApp.localizationManager.getText(R.string.sg0),
            gravity = Gravity.START,
            textColor = ContextCompat.getColor(cosmosApp, R.color.c2)
        )
    }

    private fun buildRejectedStatus(): DocumentStatusDescription {
        return DocumentStatusDescription(
            text = cosmosApp.localizationManager.getText(R.string.di0),
            gravity = Gravity.START,
            textColor = ContextCompat.getColor(cosmosApp, R.color.e2)
        )
    }

    override fun onUploadFinished() {
        // Falls back to the lowercased UNKNOWN name when documentType is null. The event is
        // tracked before the base class handling runs.
        analyticsManager.trackEvent(OldCardDocumentUploadEvent(documentType?.name()?.lowercase() ?: DocumentTypeEnum.UNKNOWN.name().lowercase()))
        super.onUploadFinished()
    }

    fun selectCard(item: Pair<Int, CreditCardTO>) {
        // Picking the card that is already selected (same creditCardId) returns early. This skips
        // the status refresh and the duplicate analytics event.
        if (item.second.creditCardId == selectedCard?.creditCardId) {
            return
        }
        selectedCard = item.second
        updateStatuses()
        // The position is zero-based, so the first card puts 1 into the message.
        val message = cosmosApp.getString(R.string.Xo, item.first + 1)
        cosmosApp.vendorFactory.baseAnalyticsManager.trackEvent(
            createCategoryEvent(
                categoryId = R.string.JN,
                subCategoryId = R.string.Sj0,
                actionId = R.string.M1,
                customFields = listOf(message)
            )
        )
    }

    fun onSubmitClick() {
        // Runs on Dispatchers.Default, so loadDocument is called off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            loading.set(true)
            // Copied to a local so the null check and every later use refer to the same card, even
            // if selectCard replaces the field meanwhile.
            val currentCard = selectedCard
            if (currentCard == null) {
                loading.set(false)
                return@launch
            }
            // Example: if the reload returns card A with status APPROVED and card B with status
            // PENDING, only B is posted.
            val cards = documentsRepository.loadDocument(currentCard.creditCardId).filter { it.status != CreditCardStatusEnum.APPROVED }
            mutableCards.postValue(Event(cards))
            analyticsManager.trackEvent(
                createCategoryEventWithoutFields(
                    categoryId = R.string.JN,
                    subCategoryId = R.string.Sj0,
                    actionId = R.string.W2
                )
            )
            // The card counts as verified once it no longer appears among the non-approved cards
            analyticsManager.trackEvent(OldVerifyCreditCardResult(cards.contains(currentCard).not()))
            loading.set(false)
        }
    }
}
