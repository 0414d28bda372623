/*
 * Builds the fallback data tracking config that stands in until a remote config is available.
 */
package com.moengage.core.internal.model.remoteconfig

import com.moengage.core.internal.remoteconfig.defaultValues

/**
 * Data tracking config used until a remote config is available
 * */
internal fun defaultRemoteDataTrackingConfig(): RemoteDataTrackingConfig {
    // Arguments are positional in constructor order. Every set starts empty except one, which is a
    // new HashSet filled from defaultValues(), so changes to it don't touch the source collection.
    return RemoteDataTrackingConfig(
        1800000L,
        60L,
        30,
        HashSet(),
        HashSet(defaultValues()),
        43200L,
        HashSet(),
        HashSet(),
        true,
        HashSet(),
        43200L,
        1000,
        false,
        3L,
        emptySet(),
        emptySet(),
        43200L,
        emptySet()
    )
}
