/*
 * Checks two directories for a fixed list of control file names and pairs the results with stack
 * traces collected while a camera was opened. createReport reads the collector's live trace set,
 * so traces appear only after probeCamera's block has run; before that the set may be empty or
 * partial.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context

class XposedVirtualCameraChecker(
    private val context: Context
) {
    private val cameraMonitor = CameraTraceCollector(context)

    fun createReport(): XposedVirtualCameraCheckReport {
        val internalReport = checkFiles(XposedVirtualCameraDirectory.INTERNAL)
        val externalReport = checkFiles(XposedVirtualCameraDirectory.EXTERNAL)
        return XposedVirtualCameraCheckReport(
            files = internalReport + externalReport,
            traces = cameraMonitor.getTraces()
        )
    }

    fun probeCamera(block: () -> Unit) {
        cameraMonitor.probeCamera(block)
    }

    /**
     * Any exception while resolving the directory or checking files drops that directory's entries
     * entirely rather than marking them false, while a null directory yields false for every file.
     */
    private fun checkFiles(directory: XposedVirtualCameraDirectory): List<XposedVirtualCameraCheckReport.ControlFile> {
        return runCatching {
            val dir = directory.getDirectory(context)
            controlFiles.map {
                val f = dir?.resolve(it.path)
                XposedVirtualCameraCheckReport.ControlFile(
                    fileKey = it.key,
                    directory = directory,
                    exists = f?.exists() ?: false
                )
            }
        }.getOrElse { emptyList() }
    }

    private data class ControlFile(
        val key: String,
        val path: String
    )

    private val controlFiles = listOf(
        ControlFile(key = "virtualMp4", path = "virtual.mp4"),
        ControlFile(key = "1000Bmp", path = "1000.bmp"),
        ControlFile(key = "noToastJpg", path = "no_toast.jpg"),
        ControlFile(key = "forceShowJpg", path = "force_show.jpg"),
        ControlFile(key = "privateDirJpg", path = "private_dir.jpg"),
        ControlFile(key = "disableJpg", path = "disable.jpg"),
        ControlFile(key = "noSilentJpg", path = "no-silent.jpg")
    )
}
