/*
 * Holds an article's content and URL, either of which may be null.
 */
package ua.ralnorex.cosmos.ui.insights.news.details

data class ArticleContentDto(
    val content: String?,
    val url: String?
)
