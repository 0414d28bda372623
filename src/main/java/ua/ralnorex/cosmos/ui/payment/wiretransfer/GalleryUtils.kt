/*
 * Saves a snapshot of a View as a PNG in the shared pictures area. saveViewAsImage draws the view
 * into a bitmap and picks the storage path by API level. On Android 10 and later it writes through
 * MediaStore under a relative path. On older versions it writes straight into DCIM/CustomApp and
 * asks the media scanner to index the file. Both paths return false instead of throwing when the
 * save fails and remove any partly written entry.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import java.io.File
import ua.gartevan.cosmos.utils.logDebug

object GalleryUtils {

    /**
     * Checks WRITE_EXTERNAL_STORAGE on its own; saveViewAsImage does not call it.
     */
    fun hasStoragePermission(context: Context): Boolean {
        val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only when the whole image was written. The subFolder argument is only used on
     * API 29 and later; the legacy path always uses DCIM/CustomApp.
     */
    fun saveViewAsImage(
        view: View,
        context: Context,
        fileNamePrefix: String = "Poster",
        subFolder: String = "DCIM/CustomApp"
    ): Boolean {
        val bitmap = createBitmapFromView(view)
        // The millisecond timestamp keeps names distinct between calls, for example
        // "Poster_123456.png" with the default prefix.
        val fileName = "${fileNamePrefix}_${System.currentTimeMillis()}.png"

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapScoped(context, bitmap, fileName, subFolder)
        } else {
            saveBitmapToLegacyStorage(context, bitmap, fileName)
        }
    }

    private fun createBitmapFromView(view: View): Bitmap {
        // Uses the view's current size, so the view must already be laid out; a zero width or
        // height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    // Android 10+ (API 29+)
    private fun saveBitmapScoped(
        context: Context,
        bitmap: Bitmap,
        name: String,
        path: String
    ): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, path)
            // IS_PENDING set to 1 keeps the new entry hidden from other apps until the data is
            // written and the flag is cleared below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val resolver = context.contentResolver
        // A null URI means MediaStore refused the insert, so nothing was created and there is
        // nothing to clean up.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: run {
                logDebug(this,"fifi ScopedStorage Error creating image URI")
                return false
            }

        try {
            // The comparison with true also catches a null stream, which leaves written as null.
            val written = resolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            if (written != true) throw java.io.IOException("Image data was not written")

            // Clearing first means the update changes only IS_PENDING and leaves the other columns
            // as they were.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            return true

        } catch (e: Exception) {
            e.printStackTrace()
            // Deletes the pending row so a failed save leaves no empty entry behind.
            resolver.delete(uri, null, null)
            return false
        }
    }

    // Android 9 и ниже (API < 29)
    private fun saveBitmapToLegacyStorage(
        context: Context,
        bitmap: Bitmap,
        name: String
    ): Boolean {
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "CustomApp"
        )

        // Fails only when the folder is missing and cannot be created; an existing folder is
        // reused.
        if (!directory.exists() && !directory.mkdirs()) {
            return false
        }

        val imageFile = File(directory, name)

        return try {
            // The quality value 100 has no effect for PNG, which is lossless.
            val written = java.io.FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            if (!written) throw java.io.IOException("Image data was not written")

            // Scanning makes the new file appear in galleries; no completion callback is passed,
            // so the method returns without waiting for the scan.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(imageFile.absolutePath),
                arrayOf("image/png"),
                null
            )
            true
        } catch (e: Exception) {
            // Removes a partly written file so a failed save leaves nothing behind.
            if (imageFile.exists()) imageFile.delete()
            false
        }
    }
}
