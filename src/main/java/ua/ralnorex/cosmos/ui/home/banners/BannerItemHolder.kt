/*
 * Binds one BannerItem into the pager's banner view. The click listener is set once at
 * construction and reads the action stored by the latest bind, so a recycled holder fires the
 * current banner's action. The image is loaded through Glide, and onLoaded runs whether the load
 * succeeds or fails, so the caller gets a signal in both cases.
 */
package ua.ralnorex.cosmos.ui.home.banners

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralmetro.android.databinding.BannerItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

class BannerItemHolder(
    binding: BannerItemBinding,
    actionHandler: BannerActionHandler,
    private val onLoaded: () -> Unit,
) : CosmosViewHolder<BannerItem, BannerItemBinding>(binding) {

    /**
     * Null until the first bind, so a tap before any bind does nothing.
     */
    private var currentAction: BannerAction? = null

    init {
        binding.bannerImage.setOnClickListener {
            currentAction?.also(actionHandler::handle)
        }
        // Clips the image to the view's outline, so a shaped background also crops the picture.
        binding.bannerImage.clipToOutline = true
    }

    override fun bind(item: BannerItem, changePayload: ChangePayload) {
        currentAction = item.action
        if (changePayload.isUnchanged(BannersPayloadResolver.IMAGE_URL_CHANGED)) {
            Glide.with(context)
                .load(item.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        onLoaded()
                        // Returning false lets Glide carry on and hand the result to the target
                        // itself, so the image view is still updated.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        onLoaded()
                        return false
                    }
                })
                .into(binding.bannerImage)
        }
    }
}
