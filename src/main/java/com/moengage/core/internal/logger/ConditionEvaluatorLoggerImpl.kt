/*
 * Adapts the condition evaluator's Logger interface to the SDK instance's logger. Each LogLevel
 * maps to a number, from ERROR as 1 to VERBOSE as 5, and the throwable is passed along unchanged.
 */
package com.moengage.core.internal.logger

import com.moengage.condition.evaluator.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.condition.evaluator.Logger as ConditionEvaluatorLogger

class ConditionEvaluatorLoggerImpl(
    private val sdkInstance: SdkInstance
) : ConditionEvaluatorLogger {

    override fun log(logLevel: LogLevel, throwable: Throwable?, message: () -> String) {
        when (logLevel) {
            // The message stays lazy, since message() is only called if the SDK logger runs the
            // wrapping lambda.
            LogLevel.ERROR -> sdkInstance.logger.log(1, throwable) { message() }
            LogLevel.WARN -> sdkInstance.logger.log(2, throwable) { message() }
            LogLevel.INFO -> sdkInstance.logger.log(3, throwable) { message() }
            LogLevel.DEBUG -> sdkInstance.logger.log(4, throwable) { message() }
            LogLevel.VERBOSE -> sdkInstance.logger.log(5, throwable) { message() }
        }
    }
}
