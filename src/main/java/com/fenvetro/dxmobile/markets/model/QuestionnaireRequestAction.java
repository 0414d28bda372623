/*
 * Submits one page of questionnaire answers. The constructor captures the page key, answer map and
 * questionnaire type, and constructLiveObject obtains the named QuestionnaireLO.
 * constructActionRequest then copies the three captured values onto a new request taken from that
 * object.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireRequest;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.dxmobile.markets.model.lo.elective.professional.QuestionnaireLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuestionnaireRequestAction extends AbstractAtomicRequestPerformer {
	private final String pageKey;
	private final MapTO answers;
	/**
	 * All three fields are final and copied into each built request unchanged, so one action
	 * instance sends the same page, answers and type every time.
	 */
	private final QuestionnaireTypeEnum type;

	public QuestionnaireRequestAction(AtomicRequestContext requestContext, LiveObjectListener lol, String pageKey,
									  MapTO answers, QuestionnaireTypeEnum type) {
		super(requestContext, lol);
		this.pageKey = pageKey;
		this.answers = answers;
		this.type = type;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {

		QuestionnaireRequest request = ((QuestionnaireLO) o).newQuestionnaireRequest();
		request.setPageKey(pageKey);
		request.setAnswers(answers);
		request.setQuestionnaireType(type);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		// The argument order here is registry first and name second, the reverse of
		// PropertiesLO.getInstance.
		return QuestionnaireLO.getInstance(registry, name);
	}
}
