package ua.ralnorex.cosmos.common.view.viewpager.delay

/**
 * Common [delayMillis] implementation which serves delay in milliseconds.
 */
interface DelayAware {
    /**
     * Delay in milliseconds, passed unchanged to Handler.postDelayed.
     */
    val delayMillis: Long
}
