/*
 * RecyclerView adapter for crypto guide banners. Each row shows the banner title, the same
 * localized subtitle and an image loaded with Glide. A tap on the row logs a HOME-tab CMS banner
 * click and then navigates to the banner's action. All four lateinit fields must be assigned
 * before the adapter is counted or bound, or Kotlin throws UninitializedPropertyAccessException.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CmsBannerClickEvent
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.banners.CryptoBannerDetail

class CryptoGuideAdapter : RecyclerView.Adapter<CryptoGuideAdapter.CryptoGuideViewHolder>() {

    /**
     * getItemCount reads this list, so the list must be set before the RecyclerView asks for a
     * count.
     */
    private lateinit var bannerDetails: List<CryptoBannerDetail>
    private lateinit var analyticsManager: BaseAnalyticsManager
    private lateinit var navAssistant: NavAssistant
    private lateinit var localizationManager: LocalizationManager

    class CryptoGuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Read in the constructor, before the row is attached. With no parent yet, rootView
         * resolves to the inflated item view itself.
         */
        val rootView: View = view.rootView
        val imageView: ImageView = view.findViewById(R.id.jf)
        val titleView: TextView = view.findViewById(R.id.ZK)
        val subtitleView: TextView = view.findViewById(R.id.IK)
    }

    /**
     * The analytics event is built from the action's title, url and number and sent first;
     * navigation to action.navAction follows.
     */
    private fun handleBannerClick(detail: CryptoBannerDetail, adapter: CryptoGuideAdapter, view: View) {
        val action = detail.action
        adapter.analyticsManager.trackEvent(
            CmsBannerClickEvent(Tab.HOME, action.title, action.url, action.number)
        )
        adapter.navAssistant.navigate(action.navAction)
    }

    override fun onBindViewHolder(holder: CryptoGuideViewHolder, position: Int) {
        val detail = bannerDetails[position]
        val adapter = this

        holder.titleView.text = detail.title
        // The subtitle is the same localized string on every row; only the title and the image
        // differ.
        holder.subtitleView.text = localizationManager.getText(R.string.Z4)

        // Loading into the same ImageView replaces any earlier Glide request left on a recycled
        // holder.
        Glide.with(holder.imageView)
            .load(detail.imageUrl)
            .into(holder.imageView)

        // The listener is set again on each bind so it captures this position's detail, not the
        // detail of an earlier row that reused the holder.
        holder.rootView.setOnClickListener { handleBannerClick(detail, adapter, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CryptoGuideViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.S9, parent, false)
        return CryptoGuideViewHolder(view)
    }

    override fun getItemCount() = bannerDetails.size
}
