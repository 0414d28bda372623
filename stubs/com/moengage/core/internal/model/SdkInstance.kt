// Stand-in for the MoEngage SDK's com.moengage.core.internal.model.SdkInstance and InstanceMeta:
// an SDK instance's identity, logger, job runner, remote config (app and cards enabled) and
// init config (default cards settings).
package com.moengage.core.internal.model

import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.model.AccountMeta

class InstanceMeta(val instanceId: String, val isDefaultInstance: Boolean)

class ModuleStatus(val isCardsEnabled: Boolean)

class RemoteConfig(val isAppEnabled: Boolean, val moduleStatus: ModuleStatus)

class SdkInstance(val instanceMeta: InstanceMeta) {
    internal val accountMeta: AccountMeta
        get() = AccountMeta(instanceMeta.instanceId)

    val logger: Logger = Logger()

    val taskHandler: TaskHandler = TaskHandler()

    val remoteConfig: RemoteConfig = RemoteConfig(true, ModuleStatus(true))

    val initConfig: InitConfig = InitConfig(CardConfig(-1, -1, "MMM dd, hh:mm a"))
}
