/*
 * Plain RecyclerView adapter that shows banners only as static images, with no Glide sizing or
 * click handling. Each holder inflates the same R.layout.lh banner layout, and binding passes the
 * item's drawable to FullStory's resource setter so the image can appear in session recordings.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.StartupBannerItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler

open class ViewPagerAdapter(
    private val navActionHandler: NavActionHandler? = null
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    /**
     * Both getItemCount and onBindViewHolder read this list, so the adapter shows nothing while it
     * is empty.
     */
    private var items: List<StartupBannerItem> = emptyList()

    /**
     * Keeps the typed binding so onBindViewHolder can reach bannerImage without lookups.
     */
    class ViewHolder(binding: StartupBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }

    companion object {
        // routes the image through FullStory so it is captured in session recordings
        private fun AppCompatImageView.setImageResourceChecked(@DrawableRes resourceId: Int) {
            if (this is ImageView) {
                FS.Resources_setImageResource(this, resourceId)
                return
            }
            this.setImageResource(resourceId)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexed directly, so position must be below items.size, which getItemCount ensures.
        var bannerItem: StartupBannerItem = items[position]
        holder.binding.bannerImage.setImageResourceChecked(bannerItem.drawableId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            (DataBindingUtil.inflate(
                (LayoutInflater.from(parent.context)),
                R.layout.lh,
                parent, false
            ) as StartupBannerItemBinding)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
