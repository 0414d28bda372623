/*
 * Checks whether a set of classes can be loaded from the classpath.
 */
package com.moengage.core.internal.utils

import com.moengage.core.internal.logger.Logger

internal class CoreUtility {

    private val tag = "Core_CoreUtility"

    fun verifyClassOnPath(classPaths: Array<String>): Boolean {
        try {
            // Each class is loaded without initialization; the first missing one throws, which is
            // caught and logged and yields false.
            classPaths.forEach { classPath ->
                Class.forName(classPath, false, CoreUtility::class.java.classLoader)
            }
            return true
        } catch (t: Throwable) {
            Logger.print(1) { "$tag verifyClassOnPath() : One of the ${classPaths.contentToString()} not found." }
            return false
        }
    }
}
