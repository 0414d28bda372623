/*
 * Draws one row entirely from CardItemState and keeps no state of its own, so it changes only when
 * given a new state. Colors and text styles come from MaterialTheme and the theme's styles, so the
 * row follows the enclosing theme.
 */
package co.evvalio.android_sdk.ui.uikit.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.InterTextStyle
import co.evvalio.android_sdk.ui.theme.TitleTextStyle
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIcon

/**
 * A saved card row, laid out like the "other payments" button: brand icon, title and expiry, and
 * an arrow. The whole row is the click target and reports the card's id.
 */
@Composable
fun CardItem(
    state: CardItemState,
    onClickListener: (String) -> Unit,
) {
    // clickable is the first modifier, so the tap target covers the full width and the 54 dp
    // height, border included.
    Box(
        modifier = Modifier
            .clickable { onClickListener(state.id) }
            .fillMaxWidth()
            .height(54.dp)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The 16 dp horizontal padding keeps the icon and arrow off the border, and
        // CenterVertically centers every child in the fixed height.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PaymentIcon(state.icon)
            // weight(1f) gives the text column all the width left after the icon and arrow, which
            // pushes the arrow to the right edge despite Arrangement.Start.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = state.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TitleTextStyle()
                )
                // onSurfaceVariant gives the subtitle less emphasis than the onSurface title.
                Text(
                    text = state.subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = InterTextStyle
                )
            }
            // A null contentDescription leaves the arrow out of accessibility announcements, and
            // the tint recolors the drawable to onSurface so it follows the theme.
            Image(
                painter = painterResource(id = R.drawable.icon_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onSurface)
            )
        }
    }
}
