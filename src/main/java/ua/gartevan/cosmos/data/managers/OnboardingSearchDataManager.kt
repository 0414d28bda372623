/*
 * Builds a fixed set of nine search categories for onboarding, each with a key string and a label.
 * Each label is a LazyString that pairs a CategoryTreeItem for the category name with the name
 * transformation of a single CategoryTransformations instance built from the localization manager.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.instruments.category.CategoryTransformations
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.ui.categories.adapter.CategoryItem

class OnboardingSearchDataManager(
	localizationManager: LocalizationManager
) {

	/**
	 * Built once per manager and shared by every label that createCategoryLabel makes.
	 */
	private val categoryTransformations = CategoryTransformations(localizationManager)

	/**
	 * Each item calls System.currentTimeMillis() as it is built, so the nine values can match or
	 * differ by a few milliseconds. Keys keep their mixed case as written.
	 */
	fun createCategories(): List<CategoryItem> {
		return listOf(
				CategoryItem(
						System.currentTimeMillis(),
						"trending_now",
						createCategoryLabel("Featured")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"index",
						createCategoryLabel("Indices")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"currency",
						createCategoryLabel("Currencies")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"commodity",
						createCategoryLabel("Commodity")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"Crypto",
						createCategoryLabel("Crypto")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"Shares",
						createCategoryLabel("Shares")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"ETFs",
						createCategoryLabel("ETFs")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"blends",
						createCategoryLabel("Blends")
				),
				CategoryItem(
						System.currentTimeMillis(),
						"bonds",
						createCategoryLabel("Bonds")
				)
		)
	}

	private fun createCategoryLabel(category: String): LazyString<*> {
		return LazyString(
				CategoryTreeItem(category),
				categoryTransformations.nameTransformation
		)
	}
}
