// Stand-in for the MoEngage SDK's com.moengage.core.internal.storage.FileManager: an SDK
// instance's files under the app's files directory, one folder per owner id.
package com.moengage.core.internal.storage

import android.content.Context
import android.graphics.Bitmap
import com.moengage.core.internal.model.SdkInstance
import java.io.File

class FileManager(private val context: Context, private val sdkInstance: SdkInstance) {

    private val baseDir = File(context.filesDir, "moengage/${sdkInstance.instanceMeta.instanceId}")

    fun saveImageFile(directoryName: String, fileName: String, imageBitmap: Bitmap): Boolean {
        val directory = File(baseDir, directoryName).apply { mkdirs() }
        return File(directory, fileName).outputStream().use {
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    fun fileExistsInDirectory(directoryName: String, fileName: String): Boolean =
        File(File(baseDir, directoryName), fileName).exists()

    fun getPathForFile(directoryName: String, fileName: String): String =
        File(File(baseDir, directoryName), fileName).absolutePath
}
