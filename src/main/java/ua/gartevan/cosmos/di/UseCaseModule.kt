/*
 * Registers IsDepositLockedUseCase as an app-wide Koin singleton, built from the application
 * object plus five other dependencies resolved by type.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ua.gartevan.cosmos.data.usecase.IsDepositLockedUseCase

private val useCaseModule: Module = module {
    declareDefinitions(this)
}

fun getUseCaseModule() = useCaseModule

private fun declareDefinitions(module: Module) = with(module) {
    single { createIsDepositLockedUseCase(this, it) }
}

/**
 * The explicit type argument resolves the CosmosApplication definition itself rather than
 * inferring it from the constructor's parameter type.
 */
private fun createIsDepositLockedUseCase(scope: Scope, parameters: DefinitionParameters) =
    IsDepositLockedUseCase(
        scope.get<CosmosApplication>(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
