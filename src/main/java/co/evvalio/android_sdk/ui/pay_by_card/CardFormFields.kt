/*
 * Lays out the card payment form's inputs as thin composables over InputTextField, plus a
 * save-card checkbox. None of them holds state: the caller owns every InputTextFieldState and
 * checked flag and must update them from the listeners it passes. Where a FocusRequester is
 * accepted, the caller can keep it and call requestFocus to move the cursor, for example from one
 * field's IME action to the next field.
 */
package co.evvalio.android_sdk.ui.pay_by_card

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.DarkTextColor
import co.evvalio.android_sdk.ui.theme.InterText
import co.evvalio.android_sdk.ui.uikit.input.InputTextField
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState

/**
 * Composable that represents credit card number field
 */
@Composable
fun CardNumberField(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onImeAction: (() -> Unit)? = {}
) {
    // Passes the arguments positionally in InputTextField's own order. With no FocusRequester
    // attached, other fields cannot move focus here through this composable.
    InputTextField(modifier, state, onValueChange, onFocusChanged, onImeAction)
}

/**
 * Composable that represents cardholder name field
 */
@Composable
fun CardholderNameField(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onImeAction: (() -> Unit)? = {},
    focusRequester: FocusRequester = FocusRequester()
) {
    // The requester is chained after the caller's modifier, so the caller's modifiers apply first
    // and focus is still requested on this field.
    InputTextField(
        modifier.focusRequester(focusRequester),
        state,
        onValueChange,
        onFocusChanged,
        onImeAction
    )
}

/**
 * Composable that represents fields expiry date and cvc in single row
 */
@Composable
fun ExpiryDateAndCvcFields(
    modifier: Modifier = Modifier,
    expiryDateState: InputTextFieldState,
    cvcState: InputTextFieldState,
    expiryDateInputListener: (String) -> Unit,
    expiryDateFocusListener: (Boolean) -> Unit,
    cvcInputListener: (String) -> Unit,
    cvcFocusListener: (Boolean) -> Unit,
    expiryDateImeAction: (() -> Unit)? = {},
    cvcImeAction: (() -> Unit)? = {},
    expiryDateFocusRequester: FocusRequester = FocusRequester(),
    cvcFocusRequester: FocusRequester = FocusRequester()
) {
    // Top alignment keeps both inputs level when only one of them shows extra content below it.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both inputs splits the width left after the spacer equally. For example, a
        // 300dp row leaves 288dp, so each field gets 144dp.
        InputTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(expiryDateFocusRequester),
            state = expiryDateState,
            onValueChange = expiryDateInputListener,
            onFocusChanged = expiryDateFocusListener,
            onImeAction = expiryDateImeAction
        )
        // Fixed 12dp gap, the same spacing the checkbox row uses.
        Spacer(Modifier.width(12.dp))
        InputTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(cvcFocusRequester),
            state = cvcState,
            onValueChange = cvcInputListener,
            onFocusChanged = cvcFocusListener,
            onImeAction = cvcImeAction
        )
    }
}

/**
 * Composable that represents save card checkbox
 */
@Composable
fun SaveCardCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onCheckedChangeListener: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Toggling only calls the listener. The box stays unchanged until the caller passes a new
        // isChecked.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChangeListener,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(12.dp))
        // The label is plain text and has no click handler, so only the 16dp box toggles the
        // value.
        Text(
            text = stringResource(R.string.pay_by_card_checkbox_message),
            color = DarkTextColor,
            style = InterText,
        )
    }
}
