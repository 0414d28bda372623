/*
 * Reuses the whole coupon list as the history screen. Its toolbar has no history button, it shows
 * its own empty-state text, and, because it is a CouponHistoryFragment, every fetch passes valid =
 * false.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

class CouponHistoryFragment : CouponFragment() {
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(Back.Defaults(color = ContextCompat.getColor(requireActivity(), R.color.H1))),
        Title(R.string.uo, section = ToolbarSection.CENTER)
    )

    @StringRes
    override fun getTitleResId() = R.string.ZL
}
