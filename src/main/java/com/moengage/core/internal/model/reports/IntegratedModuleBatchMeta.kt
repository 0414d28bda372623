/*
 * Groups a list of module info entries, an integer sync version and app metadata into one data
 * value.
 */
package com.moengage.core.internal.model.reports

import com.moengage.core.internal.model.AppMeta

internal data class IntegratedModuleBatchMeta(
    val integratedModulesInfo: List<ModuleInfo>,
    val lastIntegratedModulesSyncVersion: Int,
    val appMeta: AppMeta
)
