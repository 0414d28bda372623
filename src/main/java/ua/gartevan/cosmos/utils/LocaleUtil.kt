package ua.gartevan.cosmos.utils

import ua.ralnorex.cosmos.ui.utils.isRtlLayout

object LocaleUtil {

    /**
     * Direction comes from the default locale, as in [isRtlLayout].
     */
    fun isRtl(): Boolean = isRtlLayout()
}
