/*
 * Enumerates two storage roots for a "Camera1" folder: one in the app's private files directory
 * and one under the shared public DCIM directory.
 */
package com.ixrevan.sns.internal.util.xposed

import android.content.Context
import android.os.Environment
import java.io.File

enum class XposedVirtualCameraDirectory {
    INTERNAL {
        override fun getDirectory(context: Context): File = context.filesDir.resolve("Camera1")
    },
    EXTERNAL {
        override fun getDirectory(context: Context): File {
            // The public DCIM path does not depend on the context, which is taken only to match
            // the shared signature.
            val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            return dcimDir.resolve("Camera1")
        }
    };

    abstract fun getDirectory(context: Context): File
}
