/*
 * A parcelable record of one home-feed type and whether it is enabled, so it can be stored in a
 * Bundle.
 */
package ua.ralnorex.cosmos.ui.home.feed

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.ui.home.HomeFeedType

@StabilityInferred(parameters = 1)
@Parcelize
data class CustomFeedOption(
  val type: HomeFeedType,
  val enabled: Boolean,
) : Parcelable
