package co.evvalio.android_sdk.core.analytics.presentation

/**
 * Abstract base class for handling analytics tracking within the SDK.
 *
 * This class defines a template for tracking analytics events, where the handling of specific
 * events is deferred to subclasses via the [handleEvent] method.
 *
 */
abstract class BaseAnalytics<E : AnalyticsEvent> {
    /**
     * Tracks an analytics event by delegating to the [handleEvent] method.
     *
     * @param event The analytics event to be processed and tracked.
     */
    fun trackEvent(event: E) {
        // trackEvent is final, so every event enters through here and subclasses change only
        // handleEvent.
        handleEvent(event)
    }

    /**
     * Handles a specific analytics event.
     *
     * Subclasses must implement this method to define how a particular event should be processed
     * or tracked.
     *
     * @param event The analytics event to handle.
     */
    protected abstract fun handleEvent(event: E)
}
