/*
 * Loads card images off the main thread on a fixed pool of five threads. Each loadImage call
 * queues a runnable that checks the per-instance ImageCache, first in memory and then on disk, and
 * then downloads the image. The download is stored in both caches and handed to the caller's
 * scaler. The scaler runs on a pool thread, so any view update it makes must be posted to the UI
 * thread.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.moengage.cards.core.model.Widget
import com.moengage.core.internal.executor.getThreadFactory
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.downloadImageBitmap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * @suppress
 *
 */
class ImageLoader(private val sdkInstance: SdkInstance) {

    private val logTag = "CardsUI_3.2.0_ImageLoader"

    // Fixed pool of five threads for image loading.
    private val executor: ExecutorService = Executors.newFixedThreadPool(
        5,
        getThreadFactory("CardUI-ImageLoad", sdkInstance)
    )

    fun loadImage(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        viewDimension: ViewDimension,
        cardUniqueId: String,
        styleProvider: Widget,
        scaler: (
            imageView: ImageView,
            bitmap: Bitmap,
            viewDimension: ViewDimension,
            widgetStyleProvider: Widget
        ) -> Unit
    ) {
        executor.execute(
            AsyncImageLoader(
                context, imageUrl, imageView,
                viewDimension, cardUniqueId, styleProvider, scaler
            )
        )
    }

    internal inner class AsyncImageLoader(
        private val context: Context,
        private val imageUrl: String,
        private val imageView: ImageView,
        private val viewDimension: ViewDimension,
        private val cardUniqueId: String,
        private val widgetProvider: Widget,
        private val scaler: (
            imageView: ImageView,
            bitmap: Bitmap,
            viewDimension: ViewDimension,
            widgetStyleProvider: Widget
        ) -> Unit
    ) : Runnable {

        private val logTag = "CardsUI_3.2.0_AsyncImageLoader"

        override fun run() {
            try {
                val imageCache =
                    CardUiInstanceProvider.getImageCache(context, sdkInstance)

                // A memory hit does not end the lookup. The file cache and the download are still
                // tried, so the scaler can run up to three times for one load.
                imageCache.getMemoryImage(imageUrl)?.run {
                    scaler(imageView, this, viewDimension, widgetProvider)
                }

                imageCache.getImageFromFileCache(cardUniqueId, imageUrl)
                    ?.run {
                        scaler(imageView, this, viewDimension, widgetProvider)
                    }

                // A failed download returns null and ends the run, leaving in place whatever a
                // cache hit already applied.
                val image = imageUrl.downloadImageBitmap() ?: return

                // Cached before scaling: by URL in memory, and on disk by the card's unique id
                // plus a file name derived from the URL.
                imageCache.cacheImage(imageUrl, image, cardUniqueId)
                scaler(imageView, image, viewDimension, widgetProvider)
            } catch (t: Throwable) {
                Logger.print(1, t) { "$logTag run() : " }
            }
        }
    }
}
