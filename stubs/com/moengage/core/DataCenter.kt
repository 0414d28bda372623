// Stand-in for the MoEngage SDK's com.moengage.core.DataCenter (moe-android-sdk, not served).
package com.moengage.core

enum class DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4,
    DATA_CENTER_5
}
