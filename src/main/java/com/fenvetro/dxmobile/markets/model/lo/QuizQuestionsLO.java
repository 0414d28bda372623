/*
 * Provides the quiz-questions live object for a registry and creates quiz-question requests from
 * it. getInstance returns whatever is registered under the name, "quizQuestions" by default.
 * Otherwise it builds an object around an empty QuizQuestionsResponse and registers it before
 * returning. newQuizRequest casts the base class's new change request to QuizQuestionsRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuizQuestionsLO extends AbstractLO {
    protected QuizQuestionsLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static QuizQuestionsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "quizQuestions");
    }

    private QuizQuestionsLO(String name) {
        super(name, new QuizQuestionsResponse());
    }

    public static QuizQuestionsLO getInstance(LiveObjectRegistry registry, String name) {
        QuizQuestionsLO lo = (QuizQuestionsLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new QuizQuestionsLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public QuizQuestionsRequest newQuizRequest() {
        return (QuizQuestionsRequest)newChangeRequest();
    }
}
