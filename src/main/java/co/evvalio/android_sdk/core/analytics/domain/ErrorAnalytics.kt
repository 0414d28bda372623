package co.evvalio.android_sdk.core.analytics.domain

/**
 * Service for capturing errors and performance data for debugging and monitoring.
 */
interface ErrorAnalytics {
    /**
     * Initializes the error analytics service with a session ID and environment.
     *
     * @param sessionId Unique session identifier for tracking.
     * @param environment Deployment environment (e.g., production, staging).
     */
    fun init(
        sessionId: String,
        environment: String,
    )

    /**
     * Sets the merchant ID for error reporting.
     *
     * @param merchantId Unique identifier for the merchant.
     */
    fun setMerchantId(merchantId: String)

    /**
     * Captures a throwable for error reporting.
     *
     * @param throwable The exception or error to capture.
     */
    fun captureException(throwable: Throwable)

    /**
     * Closes any ongoing transactions or resources.
     */
    fun close()

    /**
     * Adds a breadcrumb — a lightweight trail entry that appears alongside any captured error.
     *
     * Call this whenever a meaningful step in the payment flow completes so that
     * if an exception is captured later, the steps leading up to it can be reconstructed.
     *
     * @param message Human-readable description of the step (e.g. "Form validated successfully").
     * @param category Logical group for the step (e.g. "hosted_fields", "card_saving", "payment").
     * @param level Severity of the breadcrumb (defaults to [BreadcrumbLevel.INFO]).
     * @param data Optional key-value context attached to this breadcrumb (e.g. `mapOf("field" to "saveCard")`).
     */
    fun addBreadcrumb(
        message: String,
        category: String,
        level: BreadcrumbLevel = BreadcrumbLevel.INFO,
        data: Map<String, Any?>? = null,
    )
}
