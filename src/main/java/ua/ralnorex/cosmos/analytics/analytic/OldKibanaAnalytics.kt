/*
 * Sends analytics events and logs each one to Crashlytics. Both public track methods lead to
 * sendEvent, which builds an Event from category, subcategory, action, optional custom parameters
 * and a force-send flag. It writes a readable summary to the Crashlytics log, then passes the
 * built event to CosmosEventsHub. The resource-id path first turns ids into strings through the
 * application and is gated by enabled or by a per-subcategory map; the plain-string path has no
 * gate. reportCommitSha sets one fixed Crashlytics custom key.
 */
package ua.ralnorex.cosmos.analytics.analytic

import com.fenvetro.dxmarket.client.event.Event
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OldKibanaAnalytics(
    private val app: CosmosApplication,
) {
    companion object {}

    /**
     * While this is true, every resource event passes the gate and subCategoryEnabled is not
     * consulted.
     */
    private var enabled: Boolean = true
    /**
     * Keyed by subcategory string resource id; it only matters while enabled is false.
     */
    private var subCategoryEnabled: Map<Int, Boolean> = emptyMap()

    fun reportCommitSha() {
        FirebaseCrashlytics.getInstance().setCustomKey("git_commit_sha", "9211a09029")
    }

    fun trackResourceEvent(
        categoryId: Int,
        subCategoryId: Int,
        actionId: Int,
        forceSend: Boolean,
        customFields: List<String>?,
    ) {
        sendResourceEvent(categoryId, subCategoryId, actionId, forceSend, customFields)
    }

    fun trackEvent(
        category: String,
        subCategory: String,
        action: String,
        forceSend: Boolean,
        customFields: List<String>?,
    ) {
        sendEvent(category, subCategory, action, forceSend, customFields)
    }

    private fun isSubCategoryEnabled(subCategoryId: Int): Boolean {
        // An id with no entry in the map counts as disabled.
        return subCategoryEnabled[subCategoryId] ?: false
    }

    private fun sendResourceEvent(
        categoryId: Int,
        subCategoryId: Int,
        actionId: Int,
        forceSend: Boolean,
        customFields: List<String>?,
    ) {
        // Strings are resolved only when the gate passes. With enabled false and the map {5:
        // true}, subcategory 5 is sent and 6 is dropped silently.
        if (enabled || isSubCategoryEnabled(subCategoryId)) {
            sendEvent(
                app.getString(categoryId),
                app.getString(subCategoryId),
                app.getString(actionId),
                forceSend,
                customFields
            )
        }
    }

    private fun sendEvent(
        category: String,
        subCategory: String,
        action: String,
        forceSend: Boolean,
        customFields: List<String>?,
    ) {
        val eventBuilder: Event.EventBuilder =
            Event.EventBuilder().addCategory(category).addSubCategory(subCategory).addAction(action)
        // A null list adds no parameters; otherwise the list is spread into the builder's varargs
        // in order.
        customFields?.toTypedArray()?.let {
            eventBuilder.addCustomParameters(*it)
        }
        eventBuilder.setForceSend(forceSend)
        // The Crashlytics log entry is written before the hub call.
        logSentEvent(category, subCategory, action, customFields)
        CosmosEventsHub.getInstance().sendEvent(eventBuilder.build())
    }

    private fun logSentEvent(
        category: String,
        subCategory: String?,
        action: String,
        customFields: List<String>?,
    ) {
        val info = StringBuilder()
        info.append("Sent event with category ").append(category).append(", subcategory ")
            .append(subCategory).append(", action ").append(action)
        if (customFields != null) {
            info.append(" and customParameters ")
            // A space follows each field, so ["a", "b"] ends the message with "and
            // customParameters a b " and a trailing space.
            customFields.indices.forEach { i ->
                info.append(customFields[i])
                info.append(' ')
            }
        }
        FirebaseCrashlytics.getInstance().log(info.toString())
    }
}
