/*
 * Requests a questionnaire of the given type.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum

/**
 * NavAction gets no link, platform or source; both fields live only here.
 */
data class OpenQuestionnaire(
    val type: QuestionnaireTypeEnum,
    val prevStepBtnEnabled: Boolean = true,
) : NavAction()
