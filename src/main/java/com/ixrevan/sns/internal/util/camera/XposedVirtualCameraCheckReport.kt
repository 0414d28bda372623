/*
 * Turns the file check results and the stack traces into one string map, for example INTERNAL with
 * key virtualMp4 that exists gives "xposed_virtual_camera_internal_virtualMp4" to "true", and all
 * traces join into one "xposed_traces" entry.
 */
package com.ixrevan.sns.internal.util.camera

data class XposedVirtualCameraCheckReport(
    val files: List<ControlFile>,
    val traces: Set<String>,
) {
    fun toMap(): Map<String, String> {
        val tracesPair = "xposed_traces" to traces.joinToString(", ")
        return files.associate { it.toPair() } + tracesPair
    }

    data class ControlFile(
        val fileKey: String,
        val directory: XposedVirtualCameraDirectory,
        val exists: Boolean,
    ) {
        fun toPair(): Pair<String, String> {
            return "xposed_virtual_camera_${
                when (directory) {
                    XposedVirtualCameraDirectory.INTERNAL -> "internal"
                    XposedVirtualCameraDirectory.EXTERNAL -> "external"
                }
            }_$fileKey" to exists.toString()
        }
    }
}
