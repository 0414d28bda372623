/*
 * Converts subscription data between the server MapTO, a map keyed by SubscriptionKey, a
 * string-keyed map, and the flat row list the settings screen displays. parseSubscriptionMap keeps
 * only entries whose key resolves to a supported feature and method. toStringKeyMap writes the
 * keys back as feature-method ids. buildSettingsItems groups entries into a category, feature and
 * method tree ordered by weight, then flattens it into category headers, feature rows with method
 * toggles, and a closing policy note. isEditable and createSubscriptionAction decide each method's
 * tap action, and no state is kept between calls.
 */
package ua.ralnorex.cosmos.ui.notification.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsCategoryItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsFeatureItem
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsNoteItem
import ua.ralnorex.cosmos.ui.notification.settings.methods.DisableAction
import ua.ralnorex.cosmos.ui.notification.settings.methods.EmptyAction
import ua.ralnorex.cosmos.ui.notification.settings.methods.EnableAction
import ua.ralnorex.cosmos.ui.notification.settings.methods.NotificationMethodItem
import ua.ralnorex.cosmos.ui.notification.settings.methods.SubscriptionAction
import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationCategory
import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationFeature
import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationMethod
import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationPeriod
import java.util.TreeMap

@StabilityInferred(parameters = 0)
class NotificationSettingsTransformerImpl(
    private val app: CosmosApplication
): NotificationSettingsTransformer {

    /**
     * Keeps only String keys that resolve both to a supported feature through
     * findByNotificationKey and to a supported method through findByMethodId, with both lookups
     * made on the same string. Any other key is dropped silently. Order follows keySet iteration,
     * and a later key that resolves to an existing SubscriptionKey overwrites the earlier value.
     */
    fun parseSubscriptionMap(subscriptionMapTO: MapTO): LinkedHashMap<SubscriptionKey, Boolean> {
        val subscriptionMap: LinkedHashMap<SubscriptionKey, Boolean> = LinkedHashMap()

        subscriptionMapTO.keySet().forEach { key ->

            if (key is String) {
                val feature = NotificationFeature.findByNotificationKey(key)
                val method = NotificationMethod.findByMethodId(key)
                if (feature != NotificationFeature.UNSUPPORTED && method != NotificationMethod.UNSUPPORTED) {
                    // Each kept key's value must be a BooleanTO; the unchecked cast throws
                    // ClassCastException for any other type.
                    val enabled = (subscriptionMapTO[key] as BooleanTO).value
                    subscriptionMap[SubscriptionKey(feature, method)] = enabled
                }
            }
        }

        return subscriptionMap
    }

    /**
     * Each key becomes featureId + "-" + methodId through subscriptionKeyToId. Order follows the
     * HashMap's iteration, and two keys that produce the same string keep the last value written.
     */
    fun toStringKeyMap(subscriptionMap: HashMap<SubscriptionKey, Boolean>): LinkedHashMap<String, Boolean> {
        val stringKeyMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
        subscriptionMap.forEach { (subscriptionKey, enabled) ->
            val key = subscriptionKeyToId(subscriptionKey)
            stringKeyMap[key] = enabled
        }
        return stringKeyMap
    }

    fun buildSettingsItems(
        subscriptionMap: HashMap<SubscriptionKey, Boolean>,
        localizationManager: LocalizationManager,
        idProvider: IdProvider
    ): List<NotificationSettingItem> {
        val items: MutableList<NotificationSettingItem> = ArrayList()

        // Each level sorts by weight. TreeMap treats a comparator result of zero as the same key,
        // so two categories, features or methods with equal weight share one slot.
        val tree: TreeMap<NotificationCategory, TreeMap<NotificationFeature, TreeMap<NotificationMethod, Boolean>>> = TreeMap<NotificationCategory, TreeMap<NotificationFeature, TreeMap<NotificationMethod, Boolean>>>(::compareCategories)

        subscriptionMap.keys.forEach { key ->
            val feature = key.feature
            val category = NotificationCategory.findByFeature(feature)

            if (feature != NotificationFeature.UNSUPPORTED && category != NotificationCategory.UNSUPPORTED) {
                // The method is resolved from the combined feature-method id rather than taken
                // from key.method, so entries whose combined id is not a known method id are left
                // out.
                val methodId = subscriptionKeyToId(key)
                val method = NotificationMethod.findByMethodId(methodId)

                if (method != NotificationMethod.UNSUPPORTED) {
                    val enabled = subscriptionMap[key]
                    if (enabled != null) {
                        val methodMap: TreeMap<NotificationMethod, Boolean> = getOrCreateMethodMap(tree, category, feature)
                        methodMap[method] = enabled
                    }
                }
            }
        }

        // Walks categories and then their features in ascending weight, so rows come out in that
        // order.
        tree.forEach { entry ->
            val category: NotificationCategory = entry.key
            val featureMap: TreeMap<NotificationFeature, TreeMap<NotificationMethod, Boolean>> = entry.value

            // Built once per category before the feature loop, so the contains check below sees
            // the same instance for every feature in this category.
            val categoryItem: NotificationSettingItem = createCategoryItem(category, idProvider, localizationManager)

            featureMap.forEach { (feature, methodMap) ->
                val methodItems: List<NotificationMethodItem> = createMethodItems(category, feature, methodMap, idProvider, localizationManager)
                if (methodItems.isNotEmpty()) {
                    // add category only if it has feature(s)
                    if (!items.contains(categoryItem)) {
                        items.add(categoryItem)
                    }

                    // An empty period or description turns off its matching show flag on the
                    // feature row.
                    val period: String = getPeriodText(feature, localizationManager)
                    val description: String = localizationManager.getText(feature.featureDescStringRes)
                    val featureItem = NotificationSettingsFeatureItem(
                        featureId = getFeatureItemId(idProvider, category, feature),
                        featureName = localizationManager.getText(feature.featureNameStringRes),
                        featureDescription = description,
                        showFeatureDescription = description.isNotEmpty(),
                        notificationPeriod = period,
                        showNotificationPeriod = period.isNotEmpty(),
                        notificationMethodItems = methodItems
                    )
                    items.add(featureItem)
                }
            }
        }

        // Appended unconditionally, so an empty or fully unsupported map yields a list holding
        // only this note.
        items.add(
            NotificationSettingsNoteItem(
                noteId = idProvider.getOrCreateId("policy").toLong(),
                note = localizationManager.getText(R.string.notification_settings_policy)
            )
        )

        return items
    }

    /**
     * Only these three categories get a titled header, with an id created from the enum name.
     * Every other category returns the shared NotificationSettingsCategoryItem.empty.
     */
    private fun createCategoryItem(category: NotificationCategory, idProvider: IdProvider, localizationManager: LocalizationManager): NotificationSettingItem = when (category) {
        NotificationCategory.SUBSCRIPTIONS,
        NotificationCategory.PLATFORM_NOTIFICATIONS,
        NotificationCategory.MARKETING_PREFERENCES -> {
            val title = localizationManager.getText(category.nameStringRes)
            val description = localizationManager.getText(category.descStringRes)
            NotificationSettingsCategoryItem(
                categoryId = idProvider.getOrCreateId(category.name).toLong(),
                categoryName = title,
                categoryDescription = description,
                showCategoryDescription = description.isNotEmpty()
            )
        }

        else -> NotificationSettingsCategoryItem.empty
    }

    /**
     * A row that is not editable gets EmptyAction. An editable row that is on gets DisableAction,
     * and one that is off gets EnableAction, each carrying the key it toggles.
     */
    private fun createSubscriptionAction(
        feature: NotificationFeature,
        method: NotificationMethod,
        enabled: Boolean,
        editable: Boolean
    ): SubscriptionAction {
        return when {
            editable && enabled -> DisableAction(SubscriptionKey(feature, method))
            editable && !enabled -> EnableAction(SubscriptionKey(feature, method))
            else -> EmptyAction
        }
    }

    private fun createMethodItems(
        category: NotificationCategory,
        feature: NotificationFeature,
        methodMap: Map<NotificationMethod, Boolean>,
        idProvider: IdProvider,
        localizationManager: LocalizationManager
    ): List<NotificationMethodItem> {
        // Rows follow methodMap's iteration order, which for the tree's maps is ascending method
        // weight.
        val result: MutableList<NotificationMethodItem> = ArrayList(methodMap.size)
        methodMap.forEach { (method, enabled) ->
            val editable = isEditable(feature, enabled)
            // The id source concatenates categoryId, featureId and methodId with no separator.
            // getFeatureItemId uses the same string without methodId.
            val id = idProvider.getOrCreateId(category.categoryId + feature.featureId + method.methodId).toLong()
            val title = localizationManager.getText(method.descStringRes)
            val action = createSubscriptionAction(feature, method, enabled, editable)

            val item = NotificationMethodItem(id, enabled, editable, title, action)
            result.add(item)
        }
        return result
    }

    private fun getFeatureItemId(idProvider: IdProvider, category: NotificationCategory, feature: NotificationFeature): Long {
        return idProvider.getOrCreateId(category.categoryId + feature.featureId).toLong()
    }

    /**
     * Only an enabled MARGIN_CALL is locked: (MARGIN_CALL, true) gives false and so EmptyAction. A
     * disabled MARGIN_CALL stays editable with an EnableAction, and its row locks once it comes
     * back enabled.
     */
    private fun isEditable(feature: NotificationFeature, enabled: Boolean): Boolean {
        return when {
            feature == NotificationFeature.MARGIN_CALL && enabled -> false
            else -> true
        }
    }

    /**
     * Ascending by weight: weights 2 and 5 give -3, so weight 2 sorts first, and equal weights
     * give 0.
     */
    private fun compareCategories(o1: NotificationCategory, o2: NotificationCategory): Int {
        return o1.weight - o2.weight
    }

    private fun compareFeatures(o1: NotificationFeature, o2: NotificationFeature): Int {
        return o1.weight - o2.weight
    }

    private fun compareMethods(o1: NotificationMethod, o2: NotificationMethod): Int {
        return o1.weight - o2.weight
    }

    /**
     * Creates the feature map with compareFeatures on a category's first entry and stores it in
     * the tree, so later calls reuse it.
     */
    private fun getOrCreateFeatureMap(
        tree: TreeMap<NotificationCategory, TreeMap<NotificationFeature, TreeMap<NotificationMethod, Boolean>>>,
        category: NotificationCategory
    ): TreeMap<NotificationFeature, TreeMap<NotificationMethod, Boolean>> {
        var featureMap: TreeMap<NotificationFeature, TreeMap<NotificationMethod, Boolean>>? = tree[category]
        if (featureMap == null) {
            featureMap = TreeMap(::compareFeatures)
            tree[category] = featureMap
        }
        return featureMap
    }

    /**
     * Goes through getOrCreateFeatureMap first, so one call makes sure both levels exist. The
     * returned map is the one held in the tree, so writes to it land there.
     */
    private fun getOrCreateMethodMap(
        tree: TreeMap<NotificationCategory, TreeMap<NotificationFeature, TreeMap<NotificationMethod, Boolean>>>,
        category: NotificationCategory,
        feature: NotificationFeature
    ): TreeMap<NotificationMethod, Boolean> {
        val featureMap = getOrCreateFeatureMap(tree, category)
        var methodMap: TreeMap<NotificationMethod, Boolean>? = featureMap[feature]
        if (methodMap == null) {
            methodMap = TreeMap(::compareMethods)
            featureMap[feature] = methodMap
        }
        return methodMap
    }

    /**
     * Returns "" for any feature not listed, and buildSettingsItems then hides the period through
     * showNotificationPeriod.
     */
    private fun getPeriodText(
        feature: NotificationFeature,
        localizationManager: LocalizationManager
    ): String {
        return when (feature) {
            NotificationFeature.MORNING_REPORT ->
                localizationManager.getText(NotificationPeriod.DAILY.stringRes)
            NotificationFeature.WEEK_AHEAD ->
                localizationManager.getText(NotificationPeriod.WEEKLY.stringRes)
            NotificationFeature.INDICES_NEWS,
            NotificationFeature.FX_NEWS,
            NotificationFeature.COMMODITY_NEWS ->
                localizationManager.getText(NotificationPeriod.DAILY.stringRes)
            NotificationFeature.CRYPTO_NEWS ->
                localizationManager.getText(NotificationPeriod.WEEKLY.stringRes)
            NotificationFeature.IPOS ->
                localizationManager.getText(NotificationPeriod.PERIODIC.stringRes)
            else -> ""
        }
    }

    /**
     * A feature id "F" and a method id "M" give "F-M". toStringKeyMap and the method lookup in
     * buildSettingsItems both rely on this format.
     */
    private fun subscriptionKeyToId(key: SubscriptionKey): String {
        return key.feature.featureId + "-" + key.method.methodId
    }
}
