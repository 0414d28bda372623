/*
 * Gives the two places checked for control files, each a Camera1 subfolder: the app-specific
 * external files directory, whose getter may return null, and the public DCIM directory.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Enum representing different directories used by XposedVirtualCamera.
 */
enum class XposedVirtualCameraDirectory {

    INTERNAL {
        override fun getDirectory(context: Context): File? =
            context.getExternalFilesDir(null)?.resolve("Camera1")
    },

    EXTERNAL {
        override fun getDirectory(context: Context): File? =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).resolve("Camera1")
    };

    abstract fun getDirectory(context: Context): File?
}
