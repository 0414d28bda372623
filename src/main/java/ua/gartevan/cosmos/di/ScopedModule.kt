/*
 * Gives each BaseUnauthorizedUserActivity scope its own SocialAuthController instead of an
 * app-wide singleton, built from the activity passed in at lookup plus two dependencies resolved
 * from the scope.
 */
package ua.gartevan.cosmos.di

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.gartevan.cosmos.ui.unauthorized.social.auth.controller.SocialAuthController

private val scopedModule: Module = module {
    declareDefinitions(this)
}

fun getScopedModule() = scopedModule

private fun declareDefinitions(module: Module) = with(module) {
    // scoped keeps one controller per open activity scope, dropped when that scope is closed.
    scope<BaseUnauthorizedUserActivity> {
        scoped { createSocialAuthController(this, it) }
    }
}

private fun createSocialAuthController(
    scope: Scope,
    parameters: DefinitionParameters
): SocialAuthController {
    // The activity is passed as the first definition parameter
    val activity: AppCompatActivity = parameters.component1()
    return SocialAuthController(
        scope.get(),
        activity,
        scope.get()
    )
}
