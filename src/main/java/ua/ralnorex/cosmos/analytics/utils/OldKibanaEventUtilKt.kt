/*
 * Factory functions for OldKibanaEvent that fill either its numeric id fields or its string name
 * fields. The JvmName annotation fixes the class name that Java callers see for these functions.
 */
@file:JvmName("OldKibanaEventUtilKt")

package ua.ralnorex.cosmos.analytics.utils

import ua.ralnorex.cosmos.analytics.events.OldKibanaEvent

fun createCategoryEvent(categoryId: Int, subCategoryId: Int, actionId: Int, customFields: List<Any>?) =
        OldKibanaEvent(categoryId = categoryId, subCategoryId = subCategoryId, actionId = actionId, customFields = customFields)

/**
 * Omits customFields, so the OldKibanaEvent default applies rather than an explicit null.
 */
fun createCategoryEventWithoutFields(categoryId: Int, subCategoryId: Int, actionId: Int) =
        OldKibanaEvent(categoryId = categoryId, subCategoryId = subCategoryId, actionId = actionId)

/**
 * Sets only the name fields; the numeric id fields keep their constructor defaults.
 */
fun createNamedEvent(category: String?, subCategory: String?, action: String?, customFields: List<Any>?) =
        OldKibanaEvent(category = category, subCategory = subCategory, action = action, customFields = customFields)
