// Stand-in for the MoEngage SDK's com.moengage.core.internal.CoreInternalHelper: hands the feature
// modules the core objects they build on.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.SdkInstance

object CoreInternalHelper {

    fun getAuthorizationHandlerInstance(context: Context, sdkInstance: SdkInstance): AuthorizationHandler =
        AuthorizationHandler(context, sdkInstance)

    /**
     * No user is identified to MoEngage, so there are no identities and no unique id.
     */
    fun getUserIdentities(context: Context, sdkInstance: SdkInstance): Map<String, Any?> = emptyMap()

    fun getUserUniqueId(context: Context, sdkInstance: SdkInstance): String? = null
}
