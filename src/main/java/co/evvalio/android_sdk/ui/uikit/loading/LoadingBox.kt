/*
 * Layers a loading overlay over any content. The outer box fills the available space and draws the
 * content first. Only while loading, a box of the same size is drawn on top of it, tinted with the
 * surface color, with a spinner in its center.
 */
package co.evvalio.android_sdk.ui.uikit.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows [content] and, while [isLoading], covers it with a scrim and a progress indicator that
 * takes the touches. [brandTheme] draws the indicator in the primary color instead of onSurface.
 */
@Composable
fun LoadingBox(
    isLoading: Boolean,
    brandTheme: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        // When isLoading turns false the overlay leaves composition, so touches reach the content
        // again.
        if (isLoading) {
            // The empty click handler with no indication takes taps so they never reach the
            // content below, and shows no ripple.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = SCRIM_ALPHA))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = if (brandTheme) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Scrim opacity: the surface color at 60 percent, so the content stays faintly visible.
 */
private const val SCRIM_ALPHA = 0.6f
