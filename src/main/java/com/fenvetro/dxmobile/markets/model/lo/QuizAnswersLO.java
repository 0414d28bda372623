/*
 * Provides the quiz-answers live object for a registry and creates quiz-answer requests from it.
 * getInstance returns the object registered under the name, "quizAnswers" by default, or first
 * creates one around an empty QuizAnswersResponse and registers it, so repeated lookups with the
 * same name yield the same object. newQuizAnswersRequest only casts the base class's new change
 * request.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersRequest;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuizAnswersLO extends AbstractLO {
    protected QuizAnswersLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static QuizAnswersLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "quizAnswers");
    }

    private QuizAnswersLO(String name) {
        super(name, new QuizAnswersResponse());
    }

    public static QuizAnswersLO getInstance(LiveObjectRegistry registry, String name) {
        QuizAnswersLO lo = (QuizAnswersLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new QuizAnswersLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public QuizAnswersRequest newQuizAnswersRequest() {
        return (QuizAnswersRequest)newChangeRequest();
    }
}
