/*
 * Builds one ThreeDSLauncher for a composition from the remembered logger and transaction manager.
 */
@file:JvmName("ThreeDSLauncherKt")

package co.evvalio.android_sdk.ui.three_ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import co.evvalio.android_sdk.utils.rememberLogger
import co.evvalio.android_sdk.utils.rememberTransactionManager

@Composable
internal fun rememberThreeDSLauncher(): ThreeDSLauncher {
    val logger = rememberLogger()
    val transactionManager = rememberTransactionManager()
    // Keyless remember keeps the first launcher even if either dependency later changes.
    return remember { ThreeDSLauncher(transactionManager, logger) }
}
