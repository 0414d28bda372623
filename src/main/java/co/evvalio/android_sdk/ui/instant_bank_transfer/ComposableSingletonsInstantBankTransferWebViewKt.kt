/*
 * Holds one shared close-icon composable, so the same lambda instance is reused rather than
 * created on each composition.
 */
package co.evvalio.android_sdk.ui.instant_bank_transfer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsInstantBankTransferWebViewKt {
    /**
     * The icon is 32dp with 4dp padding inside that size. It is tinted with the theme's onSurface
     * colour and labelled Cancel for accessibility services.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
      Icon(imageVector = Icons.Filled.Close, contentDescription = "Cancel", modifier =
          Modifier.size(32.dp).padding(4.dp), tint =
          MaterialTheme.colorScheme.onSurface)
    }
}
