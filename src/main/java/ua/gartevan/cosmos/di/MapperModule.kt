/*
 * Builds one Koin module of app-wide singletons (mappers, request executors and storages for
 * withdrawal, task center, fund history, bonus and coupon screens) and hands it out through
 * getMapperModule. declareDefinitions registers each type with single, pointing it at a create
 * function that builds the object and fills every constructor argument from the resolving scope by
 * type. Nothing is built when the module is made: Koin runs a factory the first time its type is
 * asked for and then reuses that one instance. Every type pulled by scope.get must be defined in
 * some loaded module, or that first lookup fails.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.mapper.WithdrawalInfoMapper
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ua.ralnorex.cosmos.ui.account.history.data.HistoryFundMapper
import ua.ralnorex.cosmos.ui.account.history.data.HistoryFundStorage
import ua.ralnorex.cosmos.ui.account.history.details.request.HistoryFundDetailRequestExecutor
import ua.ralnorex.cosmos.ui.account.history.presentation.HistoryFundUIMapper
import ua.ralnorex.cosmos.ui.account.history.presentation.request.HistoryFundRequestExecutor
import ua.ralnorex.cosmos.ui.account.history.presentation.request.HistoryFundTypeRequestExecutor
import ua.ralnorex.cosmos.ui.myaccounts.bonus.data.BonusStorage
import ua.ralnorex.cosmos.ui.myaccounts.bonus.details.request.BonusHistoryRequestExecutor
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.request.BonusRequestExecutor
import ua.ralnorex.cosmos.ui.task.coupon.data.CouponStorage
import ua.ralnorex.cosmos.ui.task.coupon.details.request.CouponDetailRequestExecutor
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.CouponClaimRequestExecutor
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.CouponRequestExecutor
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper

/**
 * A top-level val, so the module is built once and getMapperModule returns that same Module every
 * time.
 */
private val mapperModule = module {
    declareDefinitions(this)
}

fun getMapperModule() = mapperModule

/**
 * Private, so it does not clash with the same-named functions in the sibling module files; with
 * makes the module the receiver, so each single call registers into it.
 */
private fun declareDefinitions(module: Module) = with(module) {
    // Inside each lambda this is the resolving Scope and it is the call's DefinitionParameters;
    // the order of these lines does not matter because no lambda runs until its type is first
    // requested.
    single { createWithdrawalInfoMapper(this, it) }
    single { createTaskCenterMapper(this, it) }
    single { createHistoryFundUIMapper(this, it) }
    single { createHistoryFundMapper(this, it) }
    single { createHistoryFundRequestExecutor(this, it) }
    single { createHistoryFundTypeRequestExecutor(this, it) }
    single { createHistoryFundDetailRequestExecutor(this, it) }
    single { createHistoryFundStorage(this, it) }
    single { createBonusStorage(this, it) }
    single { createCouponStorage(this, it) }
    single { createCouponRequestExecutor(this, it) }
    single { createCouponClaimRequestExecutor(this, it) }
    single { createCouponDetailRequestExecutor(this, it) }
    single { createBonusRequestExecutor(this, it) }
    single { createBonusHistoryRequestExecutor(this, it) }
}

/**
 * The parameters argument goes unused in every factory here; it is kept so each factory matches
 * the definition lambda's shape.
 */
private fun createWithdrawalInfoMapper(
    scope: Scope,
    parameters: DefinitionParameters
) = WithdrawalInfoMapper()

/**
 * Each scope.get infers its target type from the matching constructor parameter, so two parameters
 * of the same type receive the same registered instance.
 */
private fun createTaskCenterMapper(
    scope: Scope,
    parameters: DefinitionParameters
) = TaskCenterMapper(
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get()
)

/**
 * Each executor factory resolves its single dependency by the constructor's parameter type.
 */
private fun createCouponRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = CouponRequestExecutor(scope.get())

private fun createCouponClaimRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = CouponClaimRequestExecutor(scope.get())

private fun createCouponDetailRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = CouponDetailRequestExecutor(scope.get())

private fun createBonusRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = BonusRequestExecutor(scope.get())

private fun createBonusHistoryRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = BonusHistoryRequestExecutor(scope.get())

private fun createHistoryFundUIMapper(
    scope: Scope,
    parameters: DefinitionParameters
) = HistoryFundUIMapper()

private fun createHistoryFundMapper(
    scope: Scope,
    parameters: DefinitionParameters
) = HistoryFundMapper()

private fun createHistoryFundRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = HistoryFundRequestExecutor(scope.get())

private fun createHistoryFundTypeRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = HistoryFundTypeRequestExecutor(scope.get())

private fun createHistoryFundDetailRequestExecutor(
    scope: Scope,
    parameters: DefinitionParameters
) = HistoryFundDetailRequestExecutor(scope.get())

/**
 * Six dependencies resolved by position and type; reordering the constructor's parameters changes
 * which instance lands where only if their types differ.
 */
private fun createHistoryFundStorage(
    scope: Scope,
    parameters: DefinitionParameters
) = HistoryFundStorage(
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
    scope.get(),
)

private fun createBonusStorage(
    scope: Scope,
    parameters: DefinitionParameters
) = BonusStorage(
    scope.get(),
    scope.get()
)

private fun createCouponStorage(
    scope: Scope,
    parameters: DefinitionParameters
) = CouponStorage(
    scope.get(),
    scope.get(),
    scope.get()
)
