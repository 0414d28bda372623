// Stand-in for the MoEngage SDK's com.moengage.core.internal.authorization.AuthorizationHandler:
// there is no MoEngage server to authorise against, so it holds no token.
package com.moengage.core.internal.authorization

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

class AuthorizationHandler internal constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
)
