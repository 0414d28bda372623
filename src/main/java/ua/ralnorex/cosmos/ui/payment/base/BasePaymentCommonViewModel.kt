/*
 * Shared base view model for payment screens. Each UI action (next, back, close, chat, help) sends
 * a Unit on its own channel from viewModelScope, and the screen collects the matching flow. The
 * first title-bar icon triggers help and the second triggers chat. Button visibility follows
 * canProceed and canGoBack, and results, errors and progress are exposed as live data.
 */
package ua.ralnorex.cosmos.ui.payment.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

open class BasePaymentCommonViewModel : ViewModel() {
    /** 默认超时时间（毫秒） Default timeout in milliseconds */
    val timeoutMillis: Long = 30_000

    /** 默认为 true Enabled by default */
    open var canProceed: Boolean = true

    /** 默认为 true Enabled by default */
    open var canGoBack: Boolean = true

    protected val resultLiveData = CosmosLiveData<Any>()
    /**
     * Channel() is rendezvous by default, so each send suspends in its coroutine until a collector
     * takes it. receiveAsFlow gives each event to only one collector.
     */
    private val chatChannel = Channel<Unit>()
    val chatFlow = chatChannel.receiveAsFlow()

    private val paymentHelpChannel = Channel<Unit>()
    val paymentHelpFlow = paymentHelpChannel.receiveAsFlow()

    private val backClickChannel = Channel<Unit>()
    val backFlow = backClickChannel.receiveAsFlow()

    val titleRes = MutableLiveData<Int>(R.string.es)

    private val nextStepChannel = Channel<Unit>()
    val nextStepFlow = nextStepChannel.receiveAsFlow()

    private val closeChannel = Channel<Unit>()

    /**
     * Each call returns a new flow over the same channel, so collectors compete for its events
     * rather than each getting every one.
     */
    fun closeFlow() = closeChannel.receiveAsFlow()

    /**
     * Read-only view of resultLiveData for observers, while subclasses write through the protected
     * field.
     */
    val resultLiveData2: LiveData<Any>
        get() = resultLiveData

    val progressVisible = CosmosLiveData(false)
    val errorLiveData = CosmosLiveData<Any>()

    fun init() {}

    fun nextStep() {
        viewModelScope.launch {
            nextStepChannel.send(Unit)
        }
    }

    fun onChatClick() {
        viewModelScope.launch {
            chatChannel.send(Unit)
        }
    }

    fun paymentHelpClick() {
        viewModelScope.launch {
            paymentHelpChannel.send(Unit)
        }
    }
    fun closePage() {
        viewModelScope.launch {
            closeChannel.send(Unit)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            backClickChannel.send(Unit)
        }
    }

    /**
     * The title bar's back button follows canGoBack.
     */
    fun isBackButtonVisible(): Boolean = canGoBack

    /**
     * The title bar's first icon (help) is offered while the flow can still go on.
     */
    fun isFirstIconVisible(): Boolean = canProceed

    fun onFirstIconClick() = paymentHelpClick()

    fun onSecondIconClick() = onChatClick()
}
