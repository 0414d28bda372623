/*
 * Sends a quiz stage's answers. constructLiveObject obtains the named QuizAnswersLO from the
 * registry, and constructActionRequest takes a new request from it and sets the stage number and
 * answers list held by this action.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.quiz.QuizAnswersRequest;
import com.fenvetro.dxmobile.markets.model.lo.QuizAnswersLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuizAnswersAction extends AbstractAtomicRequestPerformer {

	/**
	 * Stage and answers are fixed at construction, so answering a different stage needs a new
	 * action.
	 */
	private final int quizStage;
	private final ListTO answersList;

	public QuizAnswersAction(AtomicRequestContext requestContext, LiveObjectListener lol,
							 int quizStage, ListTO answersList) {
		super(requestContext, lol);
		this.quizStage = quizStage;
		this.answersList = answersList;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		// Casts to QuizAnswersLO, so the live object passed in must be the one constructLiveObject
		// built.
		QuizAnswersRequest request = ((QuizAnswersLO) o).newQuizAnswersRequest();
		request.setQuizStage(quizStage);
		request.setAnswersList(answersList);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return QuizAnswersLO.getInstance(registry, name);
	}
}
