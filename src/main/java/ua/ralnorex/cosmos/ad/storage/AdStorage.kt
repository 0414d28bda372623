/*
 * Keeps one ad across launches: saveAd downloads its image into the cache directory and stores a
 * LocalAd as JSON in shared preferences under "key_ad", and loadAd returns it only while that
 * image file still exists. saveAd clears the entry instead when the response hides the ad or gives
 * no image URL.
 */
package ua.ralnorex.cosmos.ad.storage

import android.content.Context

import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.ralnorex.cosmos.ad.data.BootAdCallResponse
import ua.ralnorex.cosmos.ad.data.LocalAd

object AdStorage {

    // Downloads the image through Glide and copies it into the app cache; null on failure.
    private suspend fun downloadImageWithGlide(
        context: Context,
        url: String,
    ): File? = withContext(Dispatchers.IO) {
        try {
            val future = Glide.with(context)
                .asFile()
                .load(url)
                .submit()
            // future.get() blocks until Glide has the file, which is why the body runs on
            // Dispatchers.IO.
            val glideFile = future.get()

            Glide.with(context).clear(future)

            // The file name is fixed, so each save overwrites the previous ad's image.
            val target = File(context.cacheDir, "ad_image.jpg")
            glideFile.copyTo(target, overwrite = true)

            target
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun clearAd() {
        SPStaticUtils.remove("key_ad")
    }

    fun loadAd(): LocalAd? {
        val json = SPStaticUtils.getString("key_ad", "")
        if (json.isNullOrEmpty()) return null

        val ad = Gson().fromJson(json, LocalAd::class.java)
        val path = ad.imagePath
        if (path.isNullOrEmpty()) return null

        // An entry whose image file has been deleted yields null.
        return if (File(path).exists()) ad else null
    }

    suspend fun saveAd(
        context: Context,
        response: BootAdCallResponse,
    ) {
        val ad = response.ad
        val url = ad?.imageUrl

        if (!response.display || ad == null || url == null) {
            clearAd()
            return
        }

        val file = downloadImageWithGlide(context, url)
        // A failed download still stores an entry with a null imagePath, which loadAd then
        // rejects.
        val local = LocalAd(
            display = response.display,
            imagePath = file?.absolutePath,
            href = ad.href,
        )

        SPStaticUtils.put("key_ad", Gson().toJson(local))
    }
}
