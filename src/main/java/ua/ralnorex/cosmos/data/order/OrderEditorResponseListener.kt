/*
 * Watches one OrderEditorLO held through a weak reference and republishes its current
 * OrderEditorResponse, plus the validation quote, as LiveData. bind detaches from the previous
 * editor, stores the new one and attaches. If the object is already up to date, its data is
 * delivered at once. dataChanged ignores other live objects and any content that is not a
 * response. Once the reference is unset or cleared, attach, detach and dataChanged only log.
 */
package ua.ralnorex.cosmos.data.order

import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener

import java.lang.ref.WeakReference

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.utils.logInfo

class OrderEditorResponseListener : LiveObjectListener {

    private var orderEditorRef: WeakReference<OrderEditorLO>? = null

    private var response: OrderEditorResponse? = null

    private val quote = CosmosLiveData<QuoteTO?>()

    fun getQuote() = quote

    val responseData = MutableLiveData<OrderEditorResponse>()

    override fun becomeInactive(liveObject: LiveObject?) = Unit

    override fun becomeNotUpToDate(liveObject: LiveObject?) = Unit

    override fun becomeUpToDate(liveObject: LiveObject?) = Unit

    /**
     * Detaching first stops the previous editor from calling this listener after the reference is
     * replaced.
     */
    fun bind(orderEditorLO: OrderEditorLO) {
        detachListener()
        orderEditorRef = WeakReference(orderEditorLO)
        attachListener()
    }

    fun attachListener() {
        orderEditorRef?.get()?.also { orderEditorLO ->
            orderEditorLO.addLiveObjectListener(this)
            // Delivers the current response without waiting for the next change event.
            if (orderEditorLO.isUpToDate) {
                dataChanged(orderEditorLO)
            }
        } ?: logInfo("orderEditorLO must be not null")
    }

    override fun dataChanged(liveObject: LiveObject) {
        logInfo("lo updated")
        orderEditorRef?.get()?.also { orderEditorLO ->
            if (orderEditorLO == liveObject) {
                (orderEditorLO.current as? OrderEditorResponse?)?.also { response ->
                    this.response = response
                    quote.postValue(response.validationDetails.quote)
                    responseData.postValue(response)
                }
            }
        } ?: logInfo("orderEditorLO must be not null")
    }

    fun detachListener() {
        orderEditorRef?.get()?.also { orderEditorLO ->
            orderEditorLO.removeLiveObjectListener(this)
        } ?: logInfo("orderEditorLO must be not null")
    }
}
