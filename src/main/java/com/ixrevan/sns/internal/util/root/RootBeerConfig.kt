/*
 * Holds the results of nine root checks from RootBeer, combines them into one rooted verdict, and
 * flattens everything into a key/value map.
 */
package com.ixrevan.sns.internal.util.root

internal data class RootBeerConfig(
    val detectRootManagementApps: Boolean,
    val detectPotentiallyDangerousApps: Boolean,
    val checkForBinary: Boolean,
    val checkForDangerousProps: Boolean,
    val checkForRWPaths: Boolean,
    val detectTestKeys: Boolean,
    val checkSuExists: Boolean,
    val checkForRootNative: Boolean,
    val checkForMagiskBinary: Boolean,
) {

    /**
     * The device counts as rooted when at least one check is true, so the verdict is false only
     * when all nine are false.
     */
    @Suppress("KDocUnresolvedReference")
    val isRooted: Boolean
        get() = detectRootManagementApps || detectPotentiallyDangerousApps || checkForBinary ||
                checkForDangerousProps || checkForRWPaths || detectTestKeys || checkSuExists ||
                checkForRootNative || checkForMagiskBinary

    /**
     * Each key is the field name with a root_beer_ prefix, plus root_beer_isRooted for the
     * verdict, giving ten entries; the prefix keeps these keys apart from SNSRootConfig's
     * sns_root_ keys.
     */
    @Suppress("KDocUnresolvedReference")
    fun toMap() = mapOf(
        "root_beer_detectRootManagementApps" to detectRootManagementApps,
        "root_beer_detectPotentiallyDangerousApps" to detectPotentiallyDangerousApps,
        "root_beer_checkForBinary" to checkForBinary,
        "root_beer_checkForDangerousProps" to checkForDangerousProps,
        "root_beer_checkForRWPaths" to checkForRWPaths,
        "root_beer_detectTestKeys" to detectTestKeys,
        "root_beer_checkSuExists" to checkSuExists,
        "root_beer_checkForRootNative" to checkForRootNative,
        "root_beer_checkForMagiskBinary" to checkForMagiskBinary,
        "root_beer_isRooted" to isRooted,
    )

    companion object
}
