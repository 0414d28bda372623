/*
 * Binds Logger to LogcatLogger, scoped so each EvvalioSDKScope component holds one shared logger
 * instance.
 */
package co.evvalio.android_sdk.di.module.logger

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.logger.LogcatLogger
import co.evvalio.android_sdk.logger.Logger
import dagger.Binds
import dagger.Module

@Module
interface LoggerModule {
    @Binds
    @EvvalioSDKScope
    fun bindsLogger(impl: LogcatLogger): Logger
}
