/*
 * Shows a themed spinner centered in all the space it is given, with a line of text under it when
 * a message is supplied.
 */
package co.evvalio.android_sdk.ui.instant_bank_transfer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.ui.theme.InterText

/**
 * Full-screen progress indicator with an optional [message] below it.
 */
@Composable
fun LoadingView(message: String?) {
    // fillMaxSize with centered arrangement and alignment keeps the spinner, or the spinner and
    // text together, in the middle on both axes.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        // Only null drops the text, so an empty string still adds the 16 dp gap and an empty Text.
        if (message != null) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurface,
                style = InterText
            )
        }
    }
}
