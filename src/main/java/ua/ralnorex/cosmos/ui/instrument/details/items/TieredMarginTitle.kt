/*
 * Carries only an id and a background, which defaults to Square(R.attr.w), and adds no fields, so
 * it compares exactly as CosmosInfoItem defines.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Square

@StabilityInferred(parameters = 1)
class TieredMarginTitle internal constructor(
    id: Int,
    background: BackgroundRes = Square(R.attr.w),
) : CosmosInfoItem(id, background)
