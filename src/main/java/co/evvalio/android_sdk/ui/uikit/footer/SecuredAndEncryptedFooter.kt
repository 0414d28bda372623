/*
 * Shows a single left-aligned footer row with a dimmed label followed by a small brand logo. The
 * label is the resource's format string with its argument filled by an empty string, and the logo
 * follows it after a fixed gap.
 */
package co.evvalio.android_sdk.ui.uikit.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.InterText

@Composable
fun SecuredAndEncryptedFooter(modifier: Modifier = Modifier) {
    // The format argument is an empty string, so trim removes any whitespace left at either end
    // where it would have gone.
    val fullText = stringResource(R.string.secured_and_encrypted_by, "").trim()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = fullText,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            style = InterText
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Unlike the decorative payment icons, the logo gets a content description from the brand
        // string, so screen readers announce it.
        Image(
            painter = painterResource(R.drawable.evvalio_footer_logo),
            contentDescription = stringResource(R.string.brand_evvalio),
            modifier = Modifier.size(18.dp)
        )
    }
}
