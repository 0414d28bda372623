package ua.ralnorex.cosmos.ui.security.pin.adapter

/**
 * A digit key of the PIN keypad.
 */
class EnterNumberAction(private val digit: String) : EnterPinAction() {
    fun number(): String = digit
}
