/*
 * Requests the questions for one quiz stage. constructLiveObject takes the named QuizQuestionsLO
 * from the registry, and constructActionRequest builds a request from it that carries only the
 * stage number.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.quiz.QuizQuestionsRequest;
import com.fenvetro.dxmobile.markets.model.lo.QuizQuestionsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuizQuestionsAction extends AbstractAtomicRequestPerformer {

	/**
	 * Sent as given, with no range check here, so any int, including zero or a negative value,
	 * reaches the request.
	 */
	private final int quizStage;

	public QuizQuestionsAction(AtomicRequestContext requestContext, LiveObjectListener lol, int quizStage) {
		super(requestContext, lol);
		this.quizStage = quizStage;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		QuizQuestionsRequest quiz = ((QuizQuestionsLO) o).newQuizRequest();
		quiz.setQuizStage(quizStage);
		return quiz;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return QuizQuestionsLO.getInstance(registry, name);
	}
}
