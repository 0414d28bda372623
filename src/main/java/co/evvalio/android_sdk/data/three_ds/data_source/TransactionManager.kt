/*
 * Wraps the ipworks3ds ThreeDS2Service for the SDK's 3DS flow. It builds the service configuration
 * from a ThreeDSSdkInitConfigDO, initializes the service, and keeps at most one Transaction
 * reference. Call init before createTransaction. After that, requireActiveTransaction and
 * closeTransaction work on the stored transaction. clear and re-init reset both the initialized
 * flag and the stored transaction. The shared state is the pair activeTransaction /
 * isSdkInitialized, which every public method reads or resets. Two listeners only log what the
 * service reports.
 */
package co.evvalio.android_sdk.data.three_ds.data_source

import android.content.Context
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import co.evvalio.android_sdk.logger.Logger
import com.alrovan.ipworks3ds.sdk.ClientEventListener
import com.alrovan.ipworks3ds.sdk.ConfigParameters
import com.alrovan.ipworks3ds.sdk.SecurityEventListener
import com.alrovan.ipworks3ds.sdk.ThreeDS2Service
import com.alrovan.ipworks3ds.sdk.Transaction
import com.alrovan.ipworks3ds.sdk.Warning
import com.alrovan.ipworks3ds.sdk.customization.UiCustomization
import java.util.ArrayList
import javax.inject.Inject

@EvvalioSDKScope
class TransactionManager @Inject constructor(
    private val logger: Logger
) {
    companion object {
        private val TAG = TransactionManager::class.java.simpleName
    }

    /**
     * Set by createTransaction and cleared by closeTransaction, clear and re-init. It is null
     * whenever no transaction has been created since the last reset.
     */
    private var activeTransaction: Transaction? = null
    /**
     * Becomes true only after ThreeDS2Service.initialize returns without throwing. init reads it
     * to decide whether cleanup is needed first.
     */
    private var isSdkInitialized: Boolean = false
    private fun configParameters(
        config: ThreeDSSdkInitConfigDO
    ): ConfigParameters {
        logger.debug(TAG, "configParameters")

        // The list holds exactly one directory server entry. The two CA values are passed together
        // as its certificate array.
        val dsInfo = ArrayList<ConfigParameters.DirectoryServerInfo>()
        dsInfo.add(
            ConfigParameters.DirectoryServerInfo(
                config.rid,
                config.kid,
                config.publicKey,
                arrayOf(
                    config.ca,
                    config.caG2
                )
            )
        )
        // Engine options are passed as plain "name=value" strings through setOptions.
        val options = ArrayList<String>()
        options.add("logLevel=3")
        options.add("MaskSensitive=true")
        options.add("DeviceRenderingUIType=31")

        val configParams = ConfigParameters.Builder(dsInfo, config.license)
            .setOptions(options)
            .setEnabled(true)
            .setUserName(config.appSignature)
            .build()

        // These entries are added after build(), directly on the built ConfigParameters, with a
        // null group.
        configParams.addEntry(null, "ShowWhiteBoxInProcessingScreen", "true")

        configParams.addEntry(null, "FireChallengeStatusFirst", "true")

        return configParams
    }

    private fun uiCustomization(): UiCustomization {
        return UiCustomization()
    }

    /**
     * ThreeDS2Service.cleanup is not wrapped here. If it throws, the flag and the stored
     * transaction are left unchanged.
     */
    fun clear(context: Context) {
        logger.debug(TAG, "clear")

        ThreeDS2Service.cleanup(context)

        isSdkInitialized = false
        activeTransaction = null
    }

    /**
     * This throws IllegalStateException when no transaction is stored. If close() itself throws,
     * the reference is kept.
     */
    fun closeTransaction() {
        logger.debug(TAG, "closeTransaction")
        requireActiveTransaction().close()
        activeTransaction = null
    }

    /**
     * Each call replaces the stored reference with the newly created transaction. Any earlier
     * transaction is not closed here.
     */
    fun createTransaction(config: ThreeDSSdkInitConfigDO): Transaction {
        logger.debug(TAG, "createTransaction")
        activeTransaction = ThreeDS2Service.createTransaction(
            config.rid,
            config.protocolVersion
        )
        return requireActiveTransaction()
    }

    /**
     * This returns the warnings the service reports right after initialization.
     */
    fun init(
        config: ThreeDSSdkInitConfigDO,
        context: Context
    ): List<Warning> {
        logger.debug(TAG, "init")

        // On re-initialization, a cleanup failure is only logged. The state is reset either way,
        // so initialize always runs on a fresh flag.
        if (isSdkInitialized) {
            logger.debug(TAG, "init: cleaning up previous SDK state before re-initializing")

            runCatching { ThreeDS2Service.cleanup(context) }
                .onFailure { error ->
                    logger.warning(TAG, "cleanup before re-init failed: ${error.message}")
                }

            isSdkInitialized = false
            activeTransaction = null
        }

        // Only the language part of the device's first configured locale is passed to the service,
        // for example "en" from en-US.
        val locale = context.resources.configuration.locales[0]
        ThreeDS2Service.initialize(
            context,
            configParameters(config),
            locale.language,
            uiCustomization(),
            clientEventListener,
            securityEventListener
        )
        isSdkInitialized = true
        return ThreeDS2Service.getWarnings()
    }

    /**
     * This is the shared accessor used by closeTransaction and createTransaction, and it is also
     * public for callers.
     */
    fun requireActiveTransaction(): Transaction {
        return activeTransaction
            ?: throw IllegalStateException("No active transaction")
    }

    private val clientEventListener = object : ClientEventListener() {

        override fun fireDataPacketIn(data: ByteArray?) {
            logger.debug(TAG, "In: ${data?.size ?: 0} bytes")
        }

        override fun fireDataPacketOut(data: ByteArray?) {
            logger.debug(TAG, "Out: ${data?.size ?: 0} bytes")
        }

        override fun fireLog(level: Int, message: String?, logType: String?) {
            logger.debug(TAG, "$logType $level: $message")
        }

        override fun fireSSLServerAuthentication(
            certEncoded: ByteArray?,
            certSubject: String?,
            certIssuer: String?,
            status: String?,
            accept: BooleanArray?
        ) {
            // The callback only logs. The accept array is never written to here.
            logger.debug(TAG, "fireSSLServerAuthentication $certSubject $certIssuer $status ${accept?.joinToString("-") { it.toString() }}")
        }

        override fun fireSSLStatus(sslStatus: String?) {
            logger.debug(TAG, "SSLStatus: $sslStatus")
        }
    }

    /**
     * Security events are logged at warning level and nothing else is done with them.
     */
    private val securityEventListener = SecurityEventListener { severity, event ->
        logger.warning(TAG, "$severity $event")
    }
}
