/*
 * Renders a payment-form text field as a column holding an optional title, the input itself and an
 * optional error line. InputTextField reads its setup from an InputTextFieldState and passes the
 * nested InputState to TextInput. TextInput keeps its own TextFieldValue for the caret and
 * selection, but the caller owns the text. An edit that changes the text is only reported through
 * onValueChange, and it appears on screen once the caller passes it back in state.value. Focus
 * changes and the IME Done and Next actions are forwarded to the caller's callbacks.
 */
package co.evvalio.android_sdk.ui.uikit.input

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.evvalio.android_sdk.ui.theme.InputTextStyle
import co.evvalio.android_sdk.ui.theme.PlaceholderTextStyle
import co.evvalio.android_sdk.ui.theme.BorderStrokeColor
import co.evvalio.android_sdk.ui.theme.DarkTextColor
import co.evvalio.android_sdk.ui.theme.ErrorLightColor
import co.evvalio.android_sdk.ui.theme.InterText
import co.evvalio.android_sdk.ui.theme.OnSurfaceLightColor
import co.evvalio.android_sdk.ui.theme.OnSurfaceVariantDarkColor
import co.evvalio.android_sdk.ui.theme.PlaceholderTextColor
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIcon

/**
 * Input fields used in the payment form
 *
 * Reusable composable function that adapts for multiple input field types
 * Configured through [InputTextFieldState]
 *
 * @param state: The state of the input field
 * @param onValueChange: Callback for value changes
 * @param onFocusChanged: Callback for focus changes
 * @param onImeAction: Nullable callback for IME actions
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    onImeAction: (() -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The title is drawn only when titleMessage is non-null. Its color follows the system
        // dark-theme setting rather than MaterialTheme.
        state.titleMessage?.let { title ->
            Text(
                text = stringResource(id = title),
                style = InterText,
                color = if (isSystemInDarkTheme()) OnSurfaceVariantDarkColor else OnSurfaceLightColor,
                modifier = Modifier
                    .padding(bottom = 8.dp)
            )
        }

        TextInput(
            state = state.inputState,
            onValueChange = onValueChange,
            onFocusChanged = onFocusChanged,
            onImeAction = onImeAction
        )

        // The error slot is composed whenever errorMessage is set, and InputErrorMessage decides
        // whether the text shows. This keeps the slot's height reserved while the error toggles.
        state.errorMessage?.let { error ->
            InputErrorMessage(error, state.inputState.isErrorMessageVisible)
        }
    }
}

@Composable
private fun TextInput(
    state: InputTextFieldState.InputState,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onImeAction: (() -> Unit)? = null
) {
    // Holds the last focus state that was reported. The callback fires only on a real change, and
    // the unerrored border uses it to choose its width.
    var currentFocus by remember { mutableStateOf(false) }
    // Starts empty and receives its text from state.value through the LaunchedEffect on first
    // composition.
    var inputState by remember { mutableStateOf(TextFieldValue()) }
    // The last text and selection proposed by the user, used once the caller feeds the text back.
    var pendingValue by remember { mutableStateOf<TextFieldValue?>(null) }
    val focusManager = LocalFocusManager.current

    // This handles updating the text field when masked value is used
    // on external change and reassigning when user triggers state change
    LaunchedEffect(state.value) {
        // A text change is only seen here once the caller feeds it back through state.value. If it
        // matches the user's proposed text, that caret is kept; otherwise the caret is moved by the
        // length change, kept within the text, and the selection collapses to that point.
        // Example: "123" with the caret at 3 becomes "1234", giving a difference of 1 and a caret
        // at 4.
        val difference = state.value.length - inputState.text.length
        // Copied into a local val so the delegated var can be smart-cast after the null check.
        val pending = pendingValue
        val caret = if (pending != null && pending.text == state.value) {
            // If the caller accepted the user's text unchanged, the user's own caret is kept. For
            // example, typing 9 at position 2 of "1234" gives "19234" with the caret at 3.
            pending.selection.end
        } else {
            (inputState.selection.max + difference).coerceIn(0, state.value.length)
        }
        // Cleared so that an old proposal cannot match a later external change.
        pendingValue = null
        inputState = inputState.copy(
            text = state.value,
            selection = TextRange(
                caret,
                caret
            )
        )
    }

    val borderColor = if (state.isError) ErrorLightColor else BorderStrokeColor
    // An error always gives a 1dp border in the error color. Without an error, the border is 1dp
    // when focused and 0.5dp when unfocused.
    val borderWidth = if (state.isError) 1.dp else if (currentFocus) 1.dp else 0.5.dp

    // The state's imeAction replaces any imeAction already set in keyboardOptions.
    val keyboardOptions = state.keyboardOptions
        .copy(imeAction = state.imeAction)

    // `also` runs even when onImeAction is null, so Done always clears focus. Next only calls the
    // callback and leaves focus to it.
    val keyboardActions = KeyboardActions(
        onDone = { onImeAction?.invoke().also { focusManager.clearFocus() } },
        onNext = { onImeAction?.invoke() }
    )

    // The mask only changes how state.value is displayed. The text held and reported stays
    // unmasked.
    val visualTransformation = state.mask.invoke(state.value)

    // The built-in outline is made transparent so the modifier border is the only outline drawn.
    val customTextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = DarkTextColor,
        unfocusedTextColor = DarkTextColor,
        errorTextColor = DarkTextColor,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        errorBorderColor = Color.Transparent
    )

    OutlinedTextField(
        value = inputState,
        onValueChange = { newValue ->
            if (newValue.text != inputState.text) {
                // inputState is left untouched here. If the caller never changes state.value, the
                // LaunchedEffect does not run and the field keeps showing the old text.
                pendingValue = newValue
                onValueChange.invoke(newValue.text)
            } else {
                // Selection or composition changes with the same text involve no caller, so they
                // are applied at once.
                inputState = newValue
            }
        },
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .onFocusChanged { focusState ->
                if (currentFocus != focusState.isFocused) {
                    // Only real transitions are stored and reported, which filters out repeated
                    // focus events.
                    currentFocus = focusState.isFocused
                    onFocusChanged.invoke(focusState.isFocused)
                }
            },
        textStyle = InputTextStyle(),
        placeholder = {
            Text(
                text = state.placeholder?.let {
                    // A null placeholder gives an empty placeholder text.
                    stringResource(id = it)
                } ?: "",
                style = PlaceholderTextStyle(),
                color = PlaceholderTextColor
            )
        },
        trailingIcon = {
            Row(
                modifier = Modifier.padding(end = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each icon in state.images is drawn in list order inside the trailing row.
                state.images.forEach { icon ->
                    PaymentIcon(icon)
                }
            }
        },
        colors = customTextFieldColors,
        isError = state.isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}

@Composable
private fun InputErrorMessage(
    @StringRes errorMessage: Int,
    isErrorMessageVisible: Boolean
) {
    // The fixed 20dp height reserves the space whether or not the message is visible.
    Box(modifier = Modifier.height(20.dp), contentAlignment = Alignment.TopStart) {
        if (isErrorMessageVisible) {
            Text(
                text = stringResource(id = errorMessage),
                style = MaterialTheme.typography.bodySmall,
                fontSize = 12.sp,
                color = ErrorLightColor,
                modifier = Modifier
                    .padding(top = 2.dp)
            )
        }
    }
}
