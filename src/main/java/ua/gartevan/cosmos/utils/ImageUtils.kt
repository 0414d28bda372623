/*
 * Loads images into ImageView instances through Glide and tints image views and drawables. The
 * simple loaders hand the view itself to Glide, so Glide handles placeholder, error image and
 * replacing earlier requests on that view. loadBitmap and loadBitmapWithFallback instead decode to
 * a Bitmap in a CustomTarget and set it, plus an optional theme tint, by hand. Placeholder and
 * fallback resources set outside Glide go through FS.Resources_setImageResource rather than
 * straight onto the view. The tint helpers either put a tint list on the view, which outlives
 * drawable changes, or wrap one drawable.
 */
package ua.gartevan.cosmos.utils

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.glidesvg.SvgSoftwareLayerSetter
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fullstory.FS
import com.ralmetro.android.R

/**
 * The same resource serves as the placeholder during the load and as the image after a failed
 * load.
 */
fun ImageView.loadImage(imageUrl: String, defaultImage: Int = R.drawable.C2) {
    Glide
        .with(context)
        .load(imageUrl)
        .placeholder(defaultImage)
        .error(defaultImage)
        .into(this)
}

/**
 * The URL goes through Uri.parse, and with no placeholder the view shows nothing while the load
 * runs.
 */
fun ImageView.loadImageWithError(url: String, defaultImage: Int) {
    Glide
        .with(context)
        .load(Uri.parse(url))
        .error(defaultImage)
        .into(this)
}

fun loadBitmap(
    imageView: ImageView,
    imageUrl: String?,
    placeholderRes: Int = 0,
    loadingBgRes: Int = 0,
    tintAttr: Int
) {
    // Clearing first keeps an earlier image from showing while the new one loads or when the URL
    // is empty.
    imageView.setImageBitmap(null)
    // With no URL only the placeholder is loaded; the loading background is not applied and no
    // tint is set.
    if (imageUrl.isNullOrEmpty()) {
        if (placeholderRes != 0) {
            Glide.with(imageView.context)
                .load(placeholderRes)
                .into(imageView)
        }
        return
    }

    if (loadingBgRes != 0) {
        // The background stays after the load, since nothing here removes it.
        imageView.setBackgroundResource(loadingBgRes)
    }

    // Glide is asked to prefer 2-byte-per-pixel bitmaps, which halves memory for opaque images
    // compared with 4 bytes.
    val options = if (placeholderRes != 0) {
        RequestOptions()
            .placeholder(placeholderRes)
            .format(DecodeFormat.PREFER_RGB_565)
    } else {
        RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
    }

    Glide
        .with(imageView.context)
        .asBitmap()
        .load(Uri.parse(imageUrl))
        .apply(options)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                imageView.setImageBitmap(resource)
                // The tint is applied only when the attribute is set and resolves to a non-zero
                // colour. setColorFilter(int) uses SRC_ATOP, so the colour replaces the image's
                // own colours and keeps its alpha.
                if (tintAttr != 0) {
                    val tintColor = imageView.context.getThemeColor(tintAttr)
                    if (tintColor != 0) {
                        imageView.setColorFilter(tintColor)
                    }
                }
            }
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure the placeholder, if any, is shown; with no placeholder the view stays
                // cleared.
                if (placeholderRes != 0) {
                    FS.Resources_setImageResource(imageView, placeholderRes)
                }
            }
            // Left empty, so a cleared request leaves the last bitmap on the view.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

fun loadBitmapWithFallback(
    imageView: ImageView,
    imageUrl: String?,
    fallbackRes: Int,
    tintAttr: Int
) {
    // For a null or empty URL the fallback is shown, or the view is cleared when fallbackRes is 0.
    if (imageUrl.isNullOrEmpty()) {
        if (fallbackRes != 0) {
            FS.Resources_setImageResource(imageView, fallbackRes)
        } else {
            imageView.setImageDrawable(null)
        }
        return
    }

    // Unlike loadBitmap, this does not clear the view first or set a decode format, and it passes
    // the string to Glide without Uri.parse.
    Glide.with(imageView.context)
        .asBitmap()
        .load(imageUrl)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                imageView.setImageBitmap(resource)
                if (tintAttr != 0) {
                    val tintColor = imageView.context.getThemeColor(tintAttr)
                    if (tintColor != 0) {
                        imageView.setColorFilter(tintColor)
                    }
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                if (fallbackRes != 0) {
                    FS.Resources_setImageResource(imageView, fallbackRes)
                }
            }

            // The fallback is shown for the whole load, so it also acts as the placeholder.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                FS.Resources_setImageResource(imageView, fallbackRes)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

fun loadLocalOrRemote(
    imageView: ImageView,
    localResId: Int,
    errorResId: Int,
    remoteUrl: String
) {
    // Any non-empty URL takes the remote path and ignores the local resource; a failed load shows
    // errorResId.
    if (remoteUrl.length > 0) {
        imageView.visibility = View.VISIBLE
        Glide.with(imageView.context)
            .load(remoteUrl)
            .error(errorResId)
            .into(imageView)
    } else {
        // A zero local id hides the view rather than leaving an empty space.
        imageView.visibility = if (localResId == 0) View.GONE else View.VISIBLE
        FS.Resources_setImageResource(imageView, localResId)
    }

}
fun loadSvg(imageView: ImageView, remoteUrl: String?, defaultLogo: Int) {
    val context = imageView.context

    // The resolved id serves both as the error image and as the image for an empty URL.
    val resolvedDrawableId = CosmosUtils.resolveDrawableIdFromAttr(context, defaultLogo)

    val safeUrl = remoteUrl

    // The image is decoded as a PictureDrawable, with SvgSoftwareLayerSetter as the listener and a
    // cross-fade when it arrives.
    if (!safeUrl.isNullOrEmpty() && safeUrl.length > 0) {

        Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .load(Uri.parse(safeUrl))
            .error(resolvedDrawableId)
            .listener(SvgSoftwareLayerSetter())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

    } else {

        FS.Resources_setImageResource(imageView, resolvedDrawableId)
    }
}

fun ImageView.tintImageView(resId: Int) {
    // The tint list belongs to the view, so it also covers drawables set later.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getColorCompat(resId)))
}

fun ImageView.applyTintToDrawable(colorRes: Int) {
    // The tint goes on the wrapped drawable only, so a later setImageDrawable drops it, unlike
    // with tintImageView.
    val drawable = this.drawable
    // Wrap drawable, apply tint, and set
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrappedDrawable, context.getColorCompat(colorRes))
    this.setImageDrawable(wrappedDrawable)
}

fun tintDrawable(drawable: Drawable, tintColor: Int): Drawable {
    // The tint is set on the wrapped drawable, and that wrapped drawable is what callers get back.
    val wrappedDrawable = DrawableCompat.wrap(drawable)

    // Apply the tint color
    DrawableCompat.setTint(wrappedDrawable, tintColor)

    return wrappedDrawable
}

/**
 * Loads the chart image with the placeholder shown until it arrives, tinted with the theme colour
 * of tintAttr.
 */
fun ImageView.loadChartImage(url: String, placeholder: Int, tintAttr: Int) {
    Glide
        .with(context)
        .load(Uri.parse(url))
        .placeholder(placeholder)
        .into(this)
    // The filter sits on the view, so it tints the placeholder and the loaded image alike; it is
    // set before the load finishes.
    setColorFilter(context.getThemeColor(tintAttr))
}
