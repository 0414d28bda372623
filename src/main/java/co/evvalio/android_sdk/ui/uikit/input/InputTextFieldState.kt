/*
 * Holds a text field's display state: the inner InputState plus optional string-resource ids for
 * an error and a title, both null by default.
 */
package co.evvalio.android_sdk.ui.uikit.input

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType

@Immutable
data class InputTextFieldState(
    val inputState: InputState = InputState(),
    @StringRes val errorMessage: Int? = null,
    @StringRes val titleMessage: Int? = null,
) {
    /**
     * By default the field is empty and error-free, with no mask and no payment icons, and it is
     * capped only at Int.MAX_VALUE. The mask property maps a String to a VisualTransformation.
     */
    @Immutable
    data class InputState(
        val value: String = "",
        val maxLength: Int = Int.MAX_VALUE,
        val mask: (String) -> VisualTransformation = { VisualTransformation.None },
        val isError: Boolean = false,
        val isErrorMessageVisible: Boolean = false,
        @StringRes val placeholder: Int? = null,
        val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        val imeAction: ImeAction = ImeAction.Default,
        val images: List<PaymentIconType> = emptyList(),
    )
}
