/*
 * Holds two fixed composable lambdas used as lazy-list items: a 20 dp header strip and a 30 dp
 * vertical gap. Both take LazyItemScope as receiver, so they can only run inside a lazy list's
 * item content. Because they are vals of an object, each is created once and shared by every
 * caller.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralmetro.android.R

@Suppress("unused", "UNUSED_PARAMETER", "unused_declaration")
internal object ComposableSingletonsReferralRankingsScreen {
    // Header strip: a rounded-top panel drawn over the background color.
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Box(
                Modifier.fillMaxWidth().height(20.dp),
        ) {
            // Drawn first and unclipped, this box fills the strip with R.color.d0, so that color
            // shows in the corners the rounded box above leaves uncovered.
            Box(
                    Modifier.fillMaxSize().background(
                            colorResource(R.color.d0),
                    ),
            )
            // Clip comes before background so the fill stays inside the shape; with a 20 dp radius
            // on a 20 dp tall strip, each top corner curves over the full height.
            Box(
                    Modifier.fillMaxSize().clip(
                            RoundedCornerShape(
                                    topStart = 20.dp,
                                    topEnd = 20.dp,
                            ),
                    ).background(
                            colorResource(R.color.x),
                    ),
            )
        }
    }
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
                Modifier.height(30.dp),
        )
    }
}
