package com.fenvetro.dxmobile.cosmos

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.lang.reflect.Method
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedMessageQueue
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import standin.TradingServer

/**
 * Robolectric as the app's host, doing what Android's ActivityThread does before Application.onCreate: it installs the
 * content providers that the manifest declares (Firebase's init provider among them). Each test gets a new application
 * in the same sandbox, so the Koin context that the application starts is stopped after each test, as at a process end.
 * Each screen that the app brings to the front is printed (AppHost.traceScreens). Google Play services answer the
 * Dynamic Links API as on a device (PlayServicesDynamicLinks, named in robolectric.properties).
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Android's process handler, under which the app's crash reporter chains: here it reports an exception that
        // escapes a background thread (the AppsFlyer SDK's class tricks fail on the JVM) instead of ending the JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in ${thread.name}: $error")
                error.printStackTrace()
            }
        }
        // A spinner tells its listener of a selection that changed, as on a device, not of every setSelection (which
        // Robolectric's own shadow does: position history, which sets its spinners from each page, asked again forever).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    override fun getSandbox(method: FrameworkMethod): AndroidSandbox {
        val sandbox = super.getSandbox(method)
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        return sandbox
    }

    /** AppHost as the sandbox loads it, whose stand-in the test class uses. */
    private var host: Class<*>? = null

    /** The stand-in runs while the test class runs; it is up before the application starts, as the broker's servers are. */
    override fun classBlock(notifier: RunNotifier): Statement = object : Statement() {
        override fun evaluate() = try {
            super@AppHostRunner.classBlock(notifier).evaluate()
        } finally {
            host?.let { it.getMethod("stopServer").invoke(it.getField("INSTANCE").get(null)) }
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // A test after another in the same JVM starts once the last one's app has stopped posting work (AppHost.settle).
        host?.let { it.getMethod("settle").invoke(null) }
        host = bootstrappedMethod.declaringClass.classLoader.loadClass(AppHost::class.java.name)
        host!!.getMethod("getServer").invoke(host!!.getField("INSTANCE").get(null))
        super.beforeTest(sandbox, method, bootstrappedMethod)
        host!!.getMethod("traceScreens").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // The app's network dispatch threads (one per trading session) end with the test, as at a process end. Each
        // posts frame callbacks to the main looper's Choreographer from its own thread; one that came between
        // Robolectric's reset of the Choreographer and that of the looper's queue (on a loaded machine) left the
        // Choreographer waiting for a frame that never came, so in the next test no screen drew and the first one's
        // sync barrier held the main looper's messages (the splash's 8 s AppsFlyer fallback) for good.
        Thread.getAllStackTraces().keys.filter { it.javaClass.name.endsWith("DxmktDefaultSession\$DispatchThread") }.forEach {
            it.javaClass.getDeclaredMethod("stopRunning").apply { isAccessible = true }.invoke(it)
            it.join(10_000)
        }
        bootstrappedMethod.declaringClass.classLoader.loadClass("org.koin.core.context.GlobalContextExtKt")
            .getMethod("stopKoin").invoke(null)
        // The dialog manager is the process's one, made with its application; the next test's application makes its own.
        bootstrappedMethod.declaringClass.classLoader.loadClass("com.fenvetro.dxmobile.cosmos.dialogs.DialogManager")
            .getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.afterTest(method, bootstrappedMethod)
    }
}

/**
 * Google Play services, which a device has and Robolectric does not: there the Dynamic Links API's calls fail
 * (SERVICE_INVALID); on a device Play services look up the link that an app start came from, and an intent that no
 * dynamic link opened has none. Other Google APIs' calls go on as they are.
 */
@Implements(GoogleApi::class)
class PlayServicesDynamicLinks {
    @RealObject
    private lateinit var api: GoogleApi<*>

    @Implementation
    fun <TResult, A : Api.AnyClient> doWrite(call: TaskApiCall<A, TResult>): Task<TResult> =
        if (api.javaClass.name.startsWith("com.google.firebase.dynamiclinks.")) Tasks.forResult(null)
        else reflector(GoogleApiCalls::class.java, api).doWrite(call)

    @ForType(GoogleApi::class)
    interface GoogleApiCalls {
        @Direct
        fun <TResult, A : Api.AnyClient> doWrite(call: TaskApiCall<A, TResult>): Task<TResult>
    }
}

/** The trading-server stand-in on the loopback ports that the app's server settings name, and the wait for the app. */
object AppHost {
    private var running: TradingServer? = null
    val server: TradingServer get() = running ?: startServer().also { running = it }

    fun stopServer() {
        running?.stop()
        running = null
    }

    private fun startServer(): TradingServer {
        System.setProperty("com.fenvetro.mobtr.api.MobileSessionMarshallerFactory", "standin.LoopbackMarshallerFactory")
        System.setProperty("marshaller.encryption", "NONE")
        val server = TradingServer.start(64000, 8080, 8443)
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientSslContext().socketFactory)
        return server
    }

    /** Runs the main looper, its clock moving with the wait so that delayed work (timeouts) comes due, until probe answers. */
    fun <T> waitFor(seconds: Int = 30, probe: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            endedRemovals()
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * A view removed while its animation ran is drawn until the animation ends and then leaves its container, as on a
     * device. Robolectric's animation runner ends the animation but leaves the view in its container's drawing (the
     * account screen, popped back to and at once left for the onboarding, stayed drawn over the quiz page's title).
     */
    private fun endedRemovals() {
        fun walk(view: View) {
            if (view !is ViewGroup) return
            ReflectionHelpers.getField<List<View>?>(view, "mDisappearingChildren")
                ?.takeIf { it.isNotEmpty() && it.all { child -> child.animation == null } }?.let { view.clearDisappearingChildren() }
            (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList().forEach(::walk)
    }

    /**
     * Waits, at most 10 s, until for 1 s no new message has come to the main looper, every other looper has been idle
     * and no other thread has run (one waiting in native I/O, as the stand-in's, is not running). Work of the last
     * test's app that was still under way (answers from the network, preference writes) could run on into the next
     * test's setup, where Robolectric has no ActivityThread until it makes the new one: a test that followed another in
     * the same JVM once failed on ActivityThread.currentApplication() with none.
     */
    @JvmStatic
    fun settle() {
        val mainLooper = Looper.getMainLooper()
        val main = Shadow.extract<ShadowPausedMessageQueue>(mainLooper.queue)
        val end = System.currentTimeMillis() + 10_000
        var size = -1
        var quietSince = 0L
        while (System.currentTimeMillis() < end) {
            val busy = ShadowLooper.getAllLoopers().any { it != mainLooper && !it.queue.isIdle } ||
                Thread.getAllStackTraces().any { (thread, stack) ->
                    thread != Thread.currentThread() && thread.state == Thread.State.RUNNABLE &&
                        stack.isNotEmpty() && !stack[0].isNativeMethod
                }
            val now = System.currentTimeMillis()
            if (busy || main.internalGetSize() != size) {
                size = main.internalGetSize()
                quietSince = now
            } else if (now - quietSince >= 1000) return
            Thread.sleep(50)
        }
    }

    /** Prints each activity that the app resumes and each fragment (nested ones too) that the activity resumes. */
    @JvmStatic
    fun traceScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) = println("fragment ${fragment.javaClass.name}")
                }, true)
            }
            override fun onActivityResumed(activity: Activity) = println("activity ${activity.javaClass.name}")
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Saves a picture of the activity's window as target/<name>.png (blank where Robolectric's graphics mode draws nothing). */
    fun savePicture(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target", "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture ${file.absolutePath}")
    }
}
