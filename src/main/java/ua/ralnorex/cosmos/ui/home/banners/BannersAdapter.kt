/*
 * Infinite-scrolling pager adapter for banners in which every position uses the single banner_item
 * layout. Each new holder gets the binding cast to BannerItemBinding, along with the shared click
 * handler and the load callback.
 */
package ua.ralnorex.cosmos.ui.home.banners

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BannerItemBinding
import ua.ralnorex.cosmos.common.view.viewpager.inifinite.InfiniteViewPager2Adapter

class BannersAdapter(
    private val actionHandler: BannerActionHandler,
    private val onLoaded: () -> Unit,
) : InfiniteViewPager2Adapter<BannerItemHolder, BannerItem>() {

    override fun getRealItemViewType(realPosition: Int): Int {
        return R.layout.banner_item //Item layout
    }

    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): BannerItemHolder {
        return BannerItemHolder(
            binding as BannerItemBinding,
            actionHandler,
            onLoaded,
        )
    }
}
