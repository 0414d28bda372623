/*
 * Runs one screen of the PIN flow for a fixed PinState. Digits arrive through handle and build up
 * in pinInput. Once four are entered, the state decides whether to store a new PIN, confirm it,
 * check it, or check it and then lock. Results go out as one-shot events, and wrong entries raise
 * a centered popup through errorPopupController. The title, subtitle, cancellability and next step
 * are fixed at construction, and every full entry is cleared on the main thread 100 ms later.
 */
package ua.ralnorex.cosmos.ui.security.pin

import android.os.Handler
import android.os.Looper
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.manager.SecurityFeaturesManager
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateController
import ua.ralnorex.cosmos.ui.custom.error.controller.model.ErrorPopupDto
import ua.ralnorex.cosmos.ui.security.pin.PinState.CHANGE_STEP_1
import ua.ralnorex.cosmos.ui.security.pin.PinState.CHANGE_STEP_2
import ua.ralnorex.cosmos.ui.security.pin.PinState.CHANGE_STEP_3
import ua.ralnorex.cosmos.ui.security.pin.PinState.CREATE_STEP_1
import ua.ralnorex.cosmos.ui.security.pin.PinState.CREATE_STEP_2
import ua.ralnorex.cosmos.ui.security.pin.PinState.DISABLE
import ua.ralnorex.cosmos.ui.security.pin.PinState.VERIFY
import ua.ralnorex.cosmos.ui.security.pin.adapter.DeleteLastSymbol
import ua.ralnorex.cosmos.ui.security.pin.adapter.EnterNumberAction
import ua.ralnorex.cosmos.ui.security.pin.adapter.EnterPinAction
import ua.gartevan.cosmos.core.livedata.Event

class PinStateController(
    private val application: CosmosApplication,
    private val pinState: PinState,
    private val localizationManager: LocalizationManager,
    private val securityFeaturesManager: SecurityFeaturesManager
) : PinViewState,
    PinStateEditor,
    ActionHandler<EnterPinAction, Unit> {

    /**
     * This is read once, when the controller is built. The confirmation steps compare against
     * getPin() and all other states compare against getSavedPin(), so a confirmation controller
     * must be created after the earlier step has stored its PIN.
     */
    private val correctPin = when (pinState) {
        CHANGE_STEP_3, CREATE_STEP_2 -> securityFeaturesManager.getPin()
        else -> securityFeaturesManager.getSavedPin()
    }
    private val handler = Handler(Looper.getMainLooper())
    override val pinInput = CosmosLiveData<String>("")
    override val resultEvent = CosmosLiveData<Event<Boolean>>()
    private val hintText = CosmosLiveData<String>("")
    /**
     * Holds the remaining tries. It stays at 0 until a failure is recorded; for example, two
     * stored failures give 3 - 2 = 1.
     */
    override val attempts = CosmosLiveData<Int>(0)
    override val messageEvent = CosmosLiveData<Event<Int>>()
    /**
     * Only CHANGE_STEP_1 gets its own title; every other state, including CREATE_STEP_1, uses the
     * same resource.
     */
    override val titleRes: Int = when (pinState) {
        CREATE_STEP_1 -> R.string.t30
        CHANGE_STEP_1 -> R.string.f30
        else -> R.string.t30
    }
    /**
     * There is no else branch, so every PinState must be named; adding a state breaks compilation
     * here and in the error-text when in checkPin.
     */
    override val subtitleRes: Int = when (pinState) {
        CREATE_STEP_1 -> R.string.g30
        CHANGE_STEP_1, DISABLE -> R.string.h30
        CHANGE_STEP_2 -> R.string.i30
        CHANGE_STEP_3 -> R.string.s30
        CREATE_STEP_2 -> R.string.r30
        VERIFY -> R.string.j30
    }
    override val isCancellable = pinState != VERIFY
    val errorPopupController = PopupErrorStateController()
    /**
     * Only the first steps of the change and create flows lead on; null marks a final or
     * single-step screen.
     */
    override val nextState: PinState? = when (pinState) {
        CHANGE_STEP_1 -> CHANGE_STEP_2
        CHANGE_STEP_2 -> CHANGE_STEP_3
        CREATE_STEP_1 -> CREATE_STEP_2
        else -> null
    }

    /**
     * Restores the counter from failures the manager already holds; for example, one stored
     * failure starts attempts at 2.
     */
    init {
        getFailedAttempts().takeIf { it > 0 }?.let {
            attempts.setValueIfChanged(MAX_ATTEMPTS_COUNT - it)
        }
    }

    /**
     * A mismatch between the new PIN and its repeat never uses up an attempt. Only a match saves
     * the input as the PIN and sends a state-specific message.
     */
    private fun confirmPin() {
        if (checkPin(ignoreAttemptsCount = true)) {
            securityFeaturesManager.setPin(pinInput.value.orEmpty())
            resultEvent.setValueIfChanged(Event(true))
            if (pinState == CREATE_STEP_2) {
                messageEvent.setValueIfChanged(Event(R.string.o30))
            } else {
                messageEvent.setValueIfChanged(Event(R.string.m30))
            }
        }
    }

    /**
     * The outcome branch fires only when the length equals exactly PIN_LENGTH, as with "123" +
     * "4". Any popup left from the previous try is removed as soon as a new digit is typed.
     */
    private fun appendSymbol(symbol: String) {
        val pin = pinInput.value + symbol
        pinInput.setValueIfChanged(pin)
        errorPopupController.removeError(ERROR_TAG)
        if (pin.length == PIN_LENGTH) {
            when (pinState) {
                CREATE_STEP_1, CHANGE_STEP_2 -> {
                    storeNewPin()
                }

                CREATE_STEP_2, CHANGE_STEP_3 -> {
                    confirmPin()
                }

                DISABLE -> {
                    disablePin()
                }

                CHANGE_STEP_1, VERIFY -> {
                    checkPin()
                }
            }
            // Leave the full PIN visible for a moment before clearing it
            handler.postDelayed({
                clearPinInput()
            }, PIN_DOTS_DISAPPEAR_TIME)
        }
    }

    /**
     * Passes the first entry of a new PIN to the manager and reports success without any
     * comparison.
     */
    private fun storeNewPin() {
        securityFeaturesManager.verifyPin(pinInput.value.orEmpty())
        resultEvent.setValueIfChanged(Event(true))
    }

    /**
     * Always emits the result. On success it resets biometrics and marks authentication true; on
     * failure it disables biometrics and shows the state's error text.
     */
    private fun checkPin(ignoreAttemptsCount: Boolean = false): Boolean {
        val result = pinInput.value == correctPin

        resultEvent.setValueIfChanged(Event(result))

        if (result) {
            securityFeaturesManager.resetBiometric()
            securityFeaturesManager.setAuthResult(true)
        } else {
            securityFeaturesManager.disableBiometric()
            // The failed count is kept by SecurityFeaturesManager; a wrong PIN counts, a mismatch
            // on confirmation does not.
            if (!ignoreAttemptsCount) {
                securityFeaturesManager.incrementFailedAttempts()
            }
            // Authentication is marked failed only when the count reaches exactly
            // MAX_ATTEMPTS_COUNT, for example on a wrong PIN after two stored failures.
            if (getFailedAttempts() == MAX_ATTEMPTS_COUNT && !ignoreAttemptsCount) {
                securityFeaturesManager.setAuthResult(false)
            }
            if (!ignoreAttemptsCount) {
                attempts.setValueIfChanged(MAX_ATTEMPTS_COUNT - getFailedAttempts())
            }

            val errorStringRes = when (pinState) {
                CREATE_STEP_1, CHANGE_STEP_2 -> ""
                CREATE_STEP_2, CHANGE_STEP_3 -> localizationManager.getText(R.string.p30)
                CHANGE_STEP_1, DISABLE, VERIFY -> localizationManager.getText(R.string.k30)
            }

            errorPopupController.addError(ERROR_TAG, errorStringRes, ErrorPopupDto.Gravity.CENTER)
        }

        return result
    }

    private fun clearPinInput() = pinInput.setValueIfChanged("")

    /**
     * Locks only after a correct PIN; a wrong one counts as a failed attempt, just as in VERIFY.
     */
    private fun disablePin() {
        if (checkPin()) {
            securityFeaturesManager.lock()
            messageEvent.setValueIfChanged(Event(R.string.n30))
        }
    }

    private fun getFailedAttempts() = securityFeaturesManager.failedAttempts

    private fun deleteLastSymbol() {
        if (!pinInput.value.isNullOrEmpty()) {
            pinInput.dispatchValue(pinInput.value?.dropLast(1))
        }
    }

    override fun handle(action: EnterPinAction) {
        when (action) {
            is EnterNumberAction -> {
                appendSymbol(action.number())
            }

            is DeleteLastSymbol -> {
                deleteLastSymbol()
            }
        }
    }

    /**
     * Sets the auth result to false; neither the manager's failed count nor attempts is changed
     * here.
     */
    override fun resetAttempts() {
        securityFeaturesManager.setAuthResult(false)
    }

    companion object {
        private const val PIN_LENGTH = 4
        private const val MAX_ATTEMPTS_COUNT = 3
        private const val PIN_DOTS_DISAPPEAR_TIME = 100L
        private const val ERROR_TAG = "error_tag"
    }
}
