/*
 * Navigation action that holds an articleId string and passes nothing to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenTCArticle(
    val articleId: String,
) : NavAction()
