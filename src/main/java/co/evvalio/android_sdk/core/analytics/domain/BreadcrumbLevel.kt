package co.evvalio.android_sdk.core.analytics.domain

/**
 * Severity level for a breadcrumb.
 *
 * Use [DEBUG] for verbose flow steps, [INFO] for normal milestones, [WARNING] for
 * recoverable issues, and [ERROR] for serious but non-fatal failures.
 */
enum class BreadcrumbLevel { DEBUG, INFO, WARNING, ERROR }
