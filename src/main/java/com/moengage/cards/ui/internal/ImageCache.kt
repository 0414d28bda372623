package com.moengage.cards.ui.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.collection.LruCache
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.FileManager
import com.moengage.core.internal.utils.toFileName

/**
 * @suppress
 *
 */
internal class ImageCache(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    private val logTag = "CardsUI_3.2.0_ImageCache"
    private val fileManager = FileManager(this.context, sdkInstance)

    // Sizes are counted in kilobytes.
    private val memoryCache = object : LruCache<String, Bitmap>(
        (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
    ) {
        // The capacity is one eighth of the maximum heap in KB, and each bitmap counts its byte size in KB. For
        // example, a 400x300 ARGB_8888 bitmap is 480000 bytes, which counts as 468. A bitmap under
        // 1 KB counts as 0.
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.byteCount / 1024
        }
    }

    fun cacheImage(imageUrl: String, imageBitmap: Bitmap, uniqueId: String) {
        try {
            // The memory entry is keyed by URL, and the file is stored under uniqueId. If the file
            // save throws, the memory entry stays and the error is only logged.
            memoryCache.put(imageUrl, imageBitmap)
            val imageName = imageUrl.toFileName()
            fileManager.saveImageFile(uniqueId, imageName, imageBitmap)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag cacheImage() : " }
        }
    }

    /**
     * Returns null when the file is missing, when decoding fails, or when an error is thrown.
     */
    fun getImageFromFileCache(uniqueId: String, imageUrl: String): Bitmap? {
        return try {
            val imageName = imageUrl.toFileName()
            if (fileManager.fileExistsInDirectory(uniqueId, imageName)) {
                val filePath = fileManager.getPathForFile(uniqueId, imageName)
                BitmapFactory.decodeFile(filePath)
            } else {
                null
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$logTag getImageFromFileCache() : " }
            null
        }
    }

    fun getMemoryImage(imageUrl: String): Bitmap? {
        // Checks memory only and never falls back to the file cache.
        return memoryCache[imageUrl]
    }
}
