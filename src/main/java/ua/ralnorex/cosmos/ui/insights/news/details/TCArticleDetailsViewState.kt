/*
 * Declares a ViewState subtype for article details that adds no members.
 */
package ua.ralnorex.cosmos.ui.insights.news.details

import ua.ralnorex.cosmos.core.controller.ViewState

interface TCArticleDetailsViewState : ViewState
