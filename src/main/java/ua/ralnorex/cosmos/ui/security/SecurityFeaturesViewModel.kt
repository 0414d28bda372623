/*
 * Only exposes the injected SecurityFeaturesManager, which the activity uses directly.
 */
package ua.ralnorex.cosmos.ui.security

import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.manager.SecurityFeaturesManager

class SecurityFeaturesViewModel(
    val securityFeaturesManager: SecurityFeaturesManager
) : CosmosViewModel()
