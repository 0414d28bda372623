/*
 * Runs SNSRootChecker once, on the first getConfig call, and returns that same config on every
 * later call.
 */
package com.ixrevan.sns.internal.util.root

internal class SnsRootConfigProvider {

    private val configLazy = lazy {
        val checker = SNSRootChecker()
        SNSRootConfig(
            checkForBinary = checker.hasSuBinary(),
            checkForMagiskBinary = checker.hasMagiskBinary()
        )
    }

    fun getConfig(): SNSRootConfig = configLazy.value

}
