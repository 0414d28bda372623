/*
 * Binds a startup banner to an image view through Glide, sizing the view's width to the item's
 * aspect ratio at the measured height. Clicks go through a listener set once in init, which reads
 * whichever action the latest bind stored. On bind, any earlier request is cleared and the new
 * load is posted to run later; it is skipped if the activity is destroyed or the view detached.
 * Recycling clears the image again.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralmetro.android.databinding.StartupBannerItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.home.banners.BannerAction
import ua.ralnorex.cosmos.ui.home.banners.BannerActionHandler

class StartupBannerItemHolder(binding: StartupBannerItemBinding,
                              actionHandler: BannerActionHandler,
                              private val onLoaded: () -> Unit) :
    CosmosViewHolder<StartupBannerItem, StartupBannerItemBinding>(binding) {

    /**
     * Replaced on every bind; while null, clicks do nothing.
     */
    private var action: BannerAction? = null

    init {
        binding.bannerImage.setOnClickListener { handleClick(actionHandler) }
        // Clips drawing to the view's outline, so the image follows the shape of the view's
        // background.
        binding.bannerImage.clipToOutline = true
    }

    private fun handleClick(actionHandler: BannerActionHandler) {
        action?.let { actionHandler.handle(it) }
    }

    override fun bind(item: StartupBannerItem, changePayload: ChangePayload) {
        action = item.action

        // The action above is updated on every bind, but the image is reloaded only when the
        // payload's isUnchanged check for DRAWABLE_ID passes.
        if (changePayload.isUnchanged(DRAWABLE_ID)) {
            with(binding.bannerImage) {
                // Cancels any request still pending on this view, so an older image cannot land
                // over the new item.
                Glide.with(this).clear(this)

                // Deferred so applyItem reads view.height after pending layout work, since the
                // width below is derived from it.
                post {
                    applyItem(this, item)
                }
            }
        }
    }

    private fun applyItem(view: AppCompatImageView, item: StartupBannerItem) {
        // don't load drawable if activity was destroyed or view was detached from Window
        if ((view.context as? Activity)?.isDestroyed == true || !view.isAttachedToWindow) return

        // Keeps the item's aspect ratio at the view's height: height 300 with item 1080 by 600
        // gives 300 * 1.8 = 540.
        val calculatedWidth = ((view.height * (item.width / item.height)).toInt())
        // Decodes at exactly calculatedWidth by view.height, center-cropped, and cached both on
        // disk and in memory.
        Glide.with(view)
            .load(item.drawableId)
            .override(calculatedWidth, view.height)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .transform(CenterCrop())
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide run its own failure handling on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The view can be detached while the load runs; its layout is then left
                    // untouched.
                    if (!view.isAttachedToWindow) {
                        return false
                    }

                    with(view) {
                        val layoutParams = layoutParams
                        // Widens or narrows the view to the decoded size so the banner shows
                        // without extra cropping.
                        layoutParams.width = (calculatedWidth)
                        setLayoutParams(layoutParams)
                    }

                    // Returning false lets Glide still put the drawable into the view.
                    return false
                }
            }).into(view)
    }

    override fun onRecycled() {
        super.onRecycled()
        // Clears the request and image so a recycled view never shows or receives this item's
        // bitmap.
        Glide.with(binding.bannerImage).clear(binding.bannerImage)
    }

}
