// Stand-in for the MoEngage SDK's com.moengage.core.model.SdkState.
package com.moengage.core.model

enum class SdkState {
    ENABLED,
    DISABLED
}
