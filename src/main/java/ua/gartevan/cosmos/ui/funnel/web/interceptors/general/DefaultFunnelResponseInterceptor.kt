/*
 * Returns true only when the type is neither null nor empty and a model is given.
 */
package ua.gartevan.cosmos.ui.funnel.web.interceptors.general

import android.text.TextUtils
import ua.gartevan.cosmos.ui.funnel.web.interceptors.FunnelResponseModel

open class DefaultFunnelResponseInterceptor {
    open fun intercept(type: String?, model: FunnelResponseModel?): Boolean {
        return !TextUtils.isEmpty(type) && model != null
    }
}
