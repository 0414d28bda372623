package ua.ralnorex.cosmos.common.view.viewpager.delay

/**
 * Prepared action to be executed at specified time.
 */
interface DelayedAction : Runnable, DelayAware
