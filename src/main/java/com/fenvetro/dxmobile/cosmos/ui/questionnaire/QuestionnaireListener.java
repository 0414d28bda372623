/*
 * Callback through which question rows report an answer for a question key.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire;

import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;

public interface QuestionnaireListener {
    void setAnswer(String id, AnswerTO answer);
}
