@file:JvmName("PerformanceTracerAnalyticsKt")

package ua.ralnorex.cosmos.analytics.analytic

import com.google.firebase.perf.FirebasePerformance

/**
 * Returns Firebase Performance, or null when its classes are not available.
 */
fun getPerformanceOrNull(): FirebasePerformance? {
    // Catching NoClassDefFoundError lets the app run without tracing when Performance classes are
    // absent.
    return try {
        FirebasePerformance.getInstance()
    } catch (ignored: NoClassDefFoundError) {
        null
    }
}
