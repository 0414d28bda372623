/*
 * Extension functions on SdkInstance that fetch its core cache, configuration cache, controller
 * and repository by passing the instance itself to CoreInstanceProvider. Callers can then reach
 * instance-scoped components without going through the provider directly. Only the repository
 * lookup also needs an Android Context.
 */
package com.moengage.core.internal.utils

import android.content.Context
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.repository.CoreCache
import com.moengage.core.internal.repository.CoreRepository
import com.moengage.core.internal.storage.ConfigurationCache

internal fun SdkInstance.getCoreCache(): CoreCache {
    return CoreInstanceProvider.getCoreCache(this)
}

internal fun SdkInstance.getConfigurationCache(): ConfigurationCache {
    return CoreInstanceProvider.getConfigurationCache(this)
}

internal fun SdkInstance.getCoreController(): CoreController {
    return CoreInstanceProvider.getCoreController(this)
}

internal fun SdkInstance.getCoreRepository(context: Context): CoreRepository {
    return CoreInstanceProvider.getCoreRepository(context, this)
}
