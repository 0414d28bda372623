/*
 * Draws a full-width payment button showing a lock icon, a localized pay label and a trailing text
 * taken from PayButtonState. The state's isEnabled value does two jobs: it sets the Button's
 * enabled flag, and it picks a single content color for the icon and both labels. When disabled,
 * the container keeps the primary color and only the content fades. Clicks pass straight to the
 * caller's lambda.
 */
package co.evvalio.android_sdk.ui.uikit.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.ButtonTextStyle

@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    state: PayButtonState,
    onClickListener: () -> Unit
) {
    // Opaque white when enabled and white at 0.5 alpha when disabled; the icon tint and both texts
    // share this value so they dim together.
    val textColor =
        if (state.isEnabled) Color(0xFFFFFFFF) else Color(0xFFFFFFFF).copy(alpha = 0.5F)

    // The padding comes before height, so the 16dp bottom gap sits outside the 48dp button
    // surface. The disabled colors are overridden so a disabled button keeps the primary container
    // and dims only its content.
    Button(
        onClick = onClickListener,
        modifier = modifier
            .alpha(1F)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        enabled = state.isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors().copy(
            disabledContainerColor = MaterialTheme.colorScheme.primary,
            disabledContentColor = textColor
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription treats the lock as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.icon_lock),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(textColor)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.pay),
                color = textColor,
                style = ButtonTextStyle
            )
            Spacer(modifier = Modifier.width(4.dp))
            // WithAmount shows the currency and the value joined by one space; WithText shows its
            // text unchanged. The when is exhaustive because PayButtonState is sealed.
            Text(
                text = when (state) {
                    is PayButtonState.WithAmount -> "${state.amount.currency} ${state.amount.value}"
                    is PayButtonState.WithText -> state.text
                },
                color = textColor,
                style = ButtonTextStyle
            )
        }
    }
}
