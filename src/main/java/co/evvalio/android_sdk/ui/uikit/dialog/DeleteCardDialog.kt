package co.evvalio.android_sdk.ui.uikit.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.DarkTextColor
import co.evvalio.android_sdk.ui.theme.HeadlineSmallSize

/**
 * Dialog asking for confirmation before deleting a saved card.
 * - Uses Compose Material 3.
 *
 * @param cardNumber The card number; only its last 4 characters are shown
 * @param onConfirm Called when user confirms deletion
 * @param onDismiss Called when user cancels or dismisses the dialog
 */
@Composable
fun DeleteCardDialog(
    cardNumber: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A cardNumber shorter than 4 characters is shown whole, and an empty one gives an empty
    // string. It is recomputed only when cardNumber changes.
    val lastFourDigits = remember(cardNumber) { cardNumber.takeLast(4) }

    // The confirm button calls onConfirm and then onDismiss, so onDismiss also fires after a
    // confirmed deletion and cannot be treated as a cancel-only signal.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(stringResource(R.string.delete_card_dialog_title, lastFourDigits), style = HeadlineSmallSize)
        },
        confirmButton = {
            Button(onClick = {
                onConfirm()
                onDismiss()
            }) {
                // This label uses a fixed colour rather than a theme colour like the cancel label.
                Text(
                    stringResource(R.string.delete_card_dialog_confirm),
                    color = Color(0xFFEB001B),
                )
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel), color = DarkTextColor)
            }
        },
    )
}
