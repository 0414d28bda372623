/*
 * Draws the drawable linked to a PaymentIconType value as a decorative image, with no content
 * description, suitable for a row of accepted-card icons.
 */
package co.evvalio.android_sdk.ui.uikit.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun PaymentIcon(type: PaymentIconType) {
    // The 4dp end padding spaces adjacent icons apart. The minimum width of 38dp keeps narrow
    // drawables from shrinking below that width.
    Image(
        painter = painterResource(type.imageResId),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 4.dp)
            .widthIn(min = 38.dp)
            .wrapContentSize(),
        contentScale = ContentScale.Crop,
    )
}
