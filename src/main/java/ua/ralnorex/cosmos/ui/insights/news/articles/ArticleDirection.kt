/*
 * Article paging directions, each holding a lowercase string form in value.
 */
package ua.ralnorex.cosmos.ui.insights.news.articles

enum class ArticleDirection(val value: String) {
	INITIAL("initial"),
	PREVIOUS("previous"),
	NEXT("next");
}
