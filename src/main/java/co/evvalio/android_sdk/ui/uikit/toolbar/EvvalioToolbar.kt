/*
 * Draws a screen header with a back arrow at the start edge and a centred title on a transparent
 * surface. The arrow and title share one Box, so the title is centred across the full width, not
 * in the space after the arrow. Tapping the arrow calls onBackClickListener.
 */
package co.evvalio.android_sdk.ui.uikit.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.ui.theme.IOSHeadingS

/**
 * The caller's modifier comes first in the Surface chain, and the fixed 24dp bottom gap is added
 * after it.
 */
@Composable
fun EvvalioToolbar(
    title: String,
    onBackClickListener: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier
            .padding(bottom = 24.dp)
            .wrapContentHeight(),
        color = Color.Transparent
    ) {
        // Both children set their own align, which overrides the TopStart default here.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the arrow image is clickable, so the tap area is the icon's own size.
            Image(
                painter = painterResource(id = R.drawable.icon_arrow_left),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterStart)
                    .clickable { onBackClickListener() },
                contentScale = ContentScale.Crop
            )

            // The title is placed after the Image, so it is drawn above it.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = IOSHeadingS
            )
        }
    }
}
