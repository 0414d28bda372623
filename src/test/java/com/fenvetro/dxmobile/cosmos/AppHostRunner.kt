package com.fenvetro.dxmobile.cosmos

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.fenvetro.dxmarket.client.net.TransportService
import java.lang.reflect.Method
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import standin.TradingServer

/**
 * Robolectric as the app's host, doing what Android's ActivityThread does before Application.onCreate: it installs the
 * content providers that the manifest declares (Firebase's init provider among them). Each test gets a new application
 * in the same sandbox, so the Koin context that the application starts is stopped after each test, as at a process end.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Android's process handler, under which the app's crash reporter chains: here it reports an exception that
        // escapes a background thread (the AppsFlyer SDK's class tricks fail on the JVM) instead of ending the JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in ${thread.name}: $error")
            }
        }
    }

    override fun getSandbox(method: FrameworkMethod): AndroidSandbox {
        val sandbox = super.getSandbox(method)
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        return sandbox
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass("org.koin.core.context.GlobalContextExtKt")
            .getMethod("stopKoin").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}

/** The trading-server stand-in on the loopback ports that the app's server settings name, and the wait for the app. */
object AppHost {
    fun startServer(): TradingServer {
        System.setProperty("com.fenvetro.mobtr.api.MobileSessionMarshallerFactory", "standin.LoopbackMarshallerFactory")
        System.setProperty("marshaller.encryption", "NONE")
        val server = TradingServer.start(64000, 8080, 8443)
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientSslContext().socketFactory)
        return server
    }

    /**
     * Serves the app's bindService calls for the trading connection, as Android would by starting the manifest's
     * TransportService; the app binds again when it comes to the foreground.
     */
    fun bindServices(app: Application) {
        val intent = Intent(app, TransportService::class.java)
        val service = Robolectric.setupService(TransportService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    /** Runs the main looper, its clock moving with the wait so that delayed work (timeouts) comes due, until probe answers. */
    fun <T> waitFor(seconds: Int = 30, probe: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
