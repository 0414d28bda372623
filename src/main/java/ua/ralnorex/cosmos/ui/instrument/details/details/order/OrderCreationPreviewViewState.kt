package ua.ralnorex.cosmos.ui.instrument.details.details.order

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.order.OrderEditorStateEditor
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.DetailsItemsBuilder
import ua.ralnorex.cosmos.ui.order.advanced.items.ClickableTitleItem
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsStateEditor
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewState

/**
 * What the order creation preview shows: the details and advanced order rows, the action button
 * state, the commissions and the current protection (SL/TP) selections.
 */
interface OrderCreationPreviewViewState : ViewState {

    val popupErrorStateController: PopupErrorStateController

    val commissionsStateController: OrderCommissionsViewState

    val commissionsStateEditor: OrderCommissionsStateEditor

    val detailsItems: LiveData<List<Any>>

    val advancedOrderItems: LiveData<List<Any>>

    /**
     * Whether the current order form is valid.
     */
    val detailsLiveData: LiveData<Boolean>

    /**
     * The action button icon.
     */
    val loadingLiveData: LiveData<Int>

    val titleResLiveData: LiveData<Int>

    val buttonEnabledLiveData: LiveData<Boolean>

    val clickableTitleItemLiveData: LiveData<ClickableTitleItem>

    val detailsItemsBuilder: DetailsItemsBuilder

    val isOneClickEnabled: Boolean

    fun setAccount(account: AccountTO)

    /**
     * The protection value types by field, in display order.
     */
    fun getFieldValues(): LinkedHashMap<*, OrderProtectionValueType>

    fun getStopLossIndex(): Int

    fun getTakeProfitIndex(): Int

    fun isOrderCreating(): Boolean

    /**
     * Null when there is no error to show.
     */
    fun getErrorMessage(): String?

    fun getSummaryText(): String

    fun getOrderEditorStateEditor(): OrderEditorStateEditor

    fun getNotifyLiveData(): CosmosLiveData<Event<Unit>>
}
