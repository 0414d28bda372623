/*
 * Loads a remote image into an image view with Glide, center-cropped with rounded corners, while a
 * progress bar shows until the request ends. A null or empty URL hides both views and clears the
 * image; a failed load hides both as well.
 */
package ua.ralnorex.cosmos.ui.common.image

import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ua.gartevan.cosmos.utils.dpToPx

class ImageLoadController(
        private val imageView: AppCompatImageView,
        private val progressBar: ProgressBar,
        //радиус в dp
        private val cornerRadius: Int = 4
) {

    fun loadImage(imageUrl: String?){

        val isImageNullOrEmpty = imageUrl.isNullOrEmpty()

        // For a real URL both views start visible, so the spinner shows while the request runs.
        imageView.isVisible = !isImageNullOrEmpty
        progressBar.isVisible = !isImageNullOrEmpty

        // Clears the previous picture first so a reused view does not show an old image during
        // loading.
        imageView.setImageBitmap(null)

        if(isImageNullOrEmpty) {
            imageView.setImageDrawable(null)
            return
        }

        Glide.with(imageView.context)
                .load(imageUrl)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius.dpToPx(imageView.context))))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        progressBar.isVisible = false
                        // Returning false lets Glide still place the loaded drawable into the
                        // view.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        progressBar.isVisible = false
                        // Hiding the image view too leaves nothing on screen after a failed load.
                        imageView.isVisible = false
                        return false
                    }

                })
                .into(imageView)
    }

}
