package co.evvalio.android_sdk.ui.payment_method

/**
 * Event callbacks for form field interactions.
 *
 * @property onValueChange Called when field value changes
 * @property onFocusChanged Called when field focus changes
 * @property onImeAction Called when IME action is triggered (e.g., Next, Done)
 */
internal data class FormFieldCallbacks(
    val onValueChange: (String) -> Unit,
    val onFocusChanged: (Boolean) -> Unit,
    val onImeAction: () -> Unit,
)
