/*
 * Holds the application type and partner path, each as an observable Config seeded from the
 * constructor.
 */
package ua.ralnorex.cosmos.common.config

import com.fenvetro.dxmarket.api.ApplicationTypeEnum

class ApiConfig(
    partnerPath: String = "",
    appType: ApplicationTypeEnum = ApplicationTypeEnum.UNDEFINED,
) {
    val appTypeConfig = Config<ApplicationTypeEnum>(appType)
    val partnerPathConfig = Config<String>(partnerPath)
}
