/*
 * Shows crypto banners as full-size images in a RecyclerView. Each bound image gets a click
 * listener that logs a CMS banner click on the home tab with the banner's title, url and number,
 * then navigates by the banner's nav action. The list is fixed at construction, so the item count
 * is its size.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CmsBannerClickEvent
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.banners.CryptoBannerDetail

class CryptoBannerAdapter(
    private val banners: List<CryptoBannerDetail>,
    private val analyticsManager: BaseAnalyticsManager,
    private val navAssistant: NavAssistant
) : RecyclerView.Adapter<CryptoBannerAdapter.BannerViewHolder>() {

    /**
     * The click event is tracked before navigation starts.
     */
    private fun onBannerClick(bannerDetail: CryptoBannerDetail, view: View) {
        val banner = bannerDetail.action
        analyticsManager.trackEvent(
            CmsBannerClickEvent(
                Tab.HOME,
                banner.title,
                banner.url,
                banner.number
            )
        )
        navAssistant.navigate(banner.navAction)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        // Glide ties the load to this view, so a recycled holder shows the newly bound banner's
        // image.
        Glide.with(holder.imageView)
            .load(banner.imageUrl)
            .into(holder.imageView)

        // The listener is set again on every bind, so a recycled view opens the banner now at its
        // position.
        holder.imageView.setOnClickListener { view ->
            onBannerClick(banner, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the image to fill both dimensions, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    override fun getItemCount() = banners.size

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
