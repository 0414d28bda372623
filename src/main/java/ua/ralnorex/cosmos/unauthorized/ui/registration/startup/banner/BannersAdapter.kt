/*
 * Supplies banners to an infinite pager: every real position uses the single R.layout.lh view
 * type, and each binding is wrapped in a StartupBannerItemHolder that shares this adapter's click
 * handler and load callback.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.StartupBannerItemBinding
import ua.ralnorex.cosmos.common.view.viewpager.inifinite.InfiniteViewPager2Adapter
import ua.ralnorex.cosmos.ui.home.banners.BannerActionHandler

class BannersAdapter(
    private val actionHandler: BannerActionHandler,
    private val onLoaded: () -> Unit
) : InfiniteViewPager2Adapter<StartupBannerItemHolder, StartupBannerItem>() {

    override fun getRealItemViewType(realPosition: Int) = R.layout.lh

    /**
     * The cast holds because R.layout.lh is the only view type returned above.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int) =
        StartupBannerItemHolder(binding as StartupBannerItemBinding, actionHandler, onLoaded)
}
