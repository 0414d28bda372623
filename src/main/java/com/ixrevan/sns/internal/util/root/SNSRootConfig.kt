/*
 * Pairs the su and Magisk binary results, counts the device as rooted if either is true, and
 * exposes both plus the verdict as a three-entry map with sns_root_ keys.
 */
package com.ixrevan.sns.internal.util.root

internal data class SNSRootConfig(
    val checkForBinary: Boolean,
    val checkForMagiskBinary: Boolean
) {

    val isRooted: Boolean
        get() = checkForBinary || checkForMagiskBinary

    @Suppress("KDocUnresolvedReference")
    fun toMap() = mapOf(
        "sns_root_checkForBinary" to checkForBinary,
        "sns_root_checkForMagiskBinary" to checkForMagiskBinary,
        "sns_root_isRooted" to isRooted,
    )

    companion object
}
