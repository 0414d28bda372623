package com.alrovan.ipworks3ds.sdk

import android.content.Context
import app.text.ThreeDsService
import com.alrovan.ipworks3ds.sdk.customization.UiCustomization

/**
 * The main 3DS SDK interface. INSTANCE is the SDK's own service, so Kotlin callers reach it as
 * ThreeDS2Service.initialize(...) and Java callers as ThreeDS2Service.INSTANCE.initialize(...).
 */
interface ThreeDS2Service {

    fun initialize(
        context: Context,
        configParameters: ConfigParameters,
        locale: String?,
        uiCustomization: UiCustomization?,
        clientEventListener: ClientEventListener?,
        securityEventListener: SecurityEventListener?
    )

    fun createTransaction(directoryServerID: String?, messageVersion: String?): Transaction

    fun getWarnings(): List<Warning>

    fun cleanup(context: Context?)

    companion object INSTANCE : ThreeDS2Service by ThreeDsService.DEFAULT
}
