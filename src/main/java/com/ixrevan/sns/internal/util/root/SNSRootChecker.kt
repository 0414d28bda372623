/*
 * Looks for su-style and Magisk binaries by probing each candidate name in a fixed list of
 * directories merged with the PATH directories. The public has* methods stop at the first name
 * that is found. Each name is still checked against all search paths, and every hit is logged. Any
 * exception during a check counts as not found. The search path set is built on first use and is
 * cached only when PATH is non-empty.
 */
package com.ixrevan.sns.internal.util.root

import com.ixrevan.sns.internal.log.Logger2
import java.io.File

internal class SNSRootChecker {

    private val binaryDirectories = arrayOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/",
        "/debug_ramdisk/"
    )
    private val suBinaryNames = arrayOf("su", "Superuser", "superuser")
    private val magiskBinaryNames = arrayOf(
        "magisk",
        "magiskpolicy",
        "magisk32",
        "magisk64",
        "magiskhide",
        "magiskinit"
    )

    /**
     * Stays null until getSearchPaths sees a non-empty PATH; after that, every check on this
     * instance reuses it.
     */
    private var searchPaths: Set<String>? = null


    fun hasMagiskBinary(): Boolean {
        for (magiskBinaryName in magiskBinaryNames) {
            if (isBinaryPresentSafely(magiskBinaryName)) {
                return true
            }
        }
        return false
    }

    fun hasSuBinary(): Boolean {
        for (suBinaryName in suBinaryNames) {
            if (isBinaryPresentSafely(suBinaryName)) {
                return true
            }
        }
        return false
    }

    private fun isBinaryPresent(filename: String): Boolean {
        var result = false
        for (searchPath in getSearchPaths()) {
            val file = File(searchPath, filename)
            if (isAccessible(file)) {
                // Plain concatenation works here because every search path ends with a slash.
                val binary = searchPath + filename
                Logger2.w("SNSRootChecker", "Binary found: $binary")
                // There is no early return, so the loop goes on and logs every location that holds
                // the binary.
                result = true
            }
        }
        return result
    }

    private fun isBinaryPresentSafely(filename: String): Boolean {
        return try {
            isBinaryPresent(filename)
        } catch (e: Exception) {
            Logger2.e("SNSRootChecker", "Failed to check for root",  e)
            false
        }
    }

    /**
     * The file counts as present if any one of the four probes succeeds.
     */
    private fun isAccessible(file: File): Boolean {
        return file.exists() || file.canRead() || file.canWrite() || file.length() > 0
    }

    private fun getSearchPaths(): Set<String> {
        searchPaths?.let {
            return it
        }

        val paths = binaryDirectories.toMutableSet()

        // Directories from PATH are added; the result is cached only when PATH is set
        val pathEnv = System.getenv("PATH")
        if (!pathEnv.isNullOrEmpty()) {
            for (path in pathEnv.split(":")) {
                // Each PATH entry is made to end in a slash, so /vendor/bin becomes /vendor/bin/.
                // Entries such as /system/bin then match the fixed list and aren't added twice,
                // and an empty entry becomes /.
                val included = if (path.endsWith("/")) {
                    path
                } else {
                    "$path/"
                }
                if (!paths.contains(included)) {
                    paths.add(included)
                }
            }

            searchPaths = paths
        }

        // If PATH is unset or empty, only the fixed directories are returned, and the set is
        // rebuilt on every call.
        return paths
    }

}
