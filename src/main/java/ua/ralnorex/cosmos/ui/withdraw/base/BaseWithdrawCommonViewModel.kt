/*
 * Turns clicks on the withdraw screens into one-shot events and holds the shared screen state: the
 * title, the loading flag and errors. Each click method launches a coroutine in viewModelScope
 * that sends Unit, or a message, into its own unbuffered Channel. A fragment collects the matching
 * flow. receiveAsFlow hands each event to only one collector, so an event is not replayed to a
 * later observer.
 */
package ua.ralnorex.cosmos.ui.withdraw.base

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralmetro.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

@StabilityInferred(parameters = 0)
open class BaseWithdrawCommonViewModel : ViewModel() {

    /**
     * An unbuffered Channel makes send suspend until a collector takes the event, so a click made
     * while nothing collects waits inside its coroutine.
     */
    private val chatChannel = Channel<Unit>()
    val chatFlow = chatChannel.receiveAsFlow()

    private val paymentHelpChannel = Channel<Unit>()
    private val paymentHelpFlow = paymentHelpChannel.receiveAsFlow()

    private val backChannel = Channel<Unit>()
    val backFlow = backChannel.receiveAsFlow()

    /**
     * This is open so a subclass can swap in its own title string resource.
     */
    open val titleLiveData = MutableLiveData(R.string.W)
    private val nextStepChannel = Channel<Unit>()
    private val nextStepFlow = nextStepChannel.receiveAsFlow()

    val loading = CosmosLiveData(false)
    val errors = CosmosLiveData<Any?>()

    val timeout = 30000L

    open fun isStartEnabled(): Boolean = true

    fun init() {

    }

    open fun isRetryAllowed(): Boolean = true

    /**
     * The title bar's chat button; shown unless a screen turns it off.
     */
    open fun isChatVisible(): Boolean = true

    fun onChatClick() {
        // Launching keeps the caller from blocking on the suspending send, and a send still
        // waiting is cancelled along with viewModelScope.
        viewModelScope.launch {
            chatChannel.send(Unit)
        }
    }

    fun onPaymentHelpClick() {
        viewModelScope.launch {
            paymentHelpChannel.send(Unit)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            backChannel.send(Unit)
        }
    }

    fun nextStep() {
        viewModelScope.launch {
            nextStepChannel.send(Unit)
        }
    }
    /**
     * This works like the Unit channels above but carries the message to show.
     */
    private val toastChannel = Channel<ShowMessage>()
    val toastFlow = toastChannel.receiveAsFlow()

    fun toastMessage(message: ShowMessage) {
        viewModelScope.launch {
            toastChannel.send(message)
        }
    }
}
