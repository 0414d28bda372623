package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;

public class OpenQuestionnaireEvent extends AbstractUIEvent {

	/**
	 * Stored as given with no null check, so handlers get exactly what the sender passed.
	 */
	private final QuestionnaireTypeEnum type;
	/**
	 * Final like type, so the flag cannot change while the event is dispatched.
	 */
	private final boolean prevStepBtnEnabled;

	/**
	 * Public constructor for the event
	 * @param source - object to be used as a source property of the event.
	 * @param type - type of Questionnaire
	 * @param prevStepBtnEnabled - is previous step button enabled
	 */
	public OpenQuestionnaireEvent(Object source, QuestionnaireTypeEnum type, boolean prevStepBtnEnabled) {
		super(source);
		this.type = type;
		this.prevStepBtnEnabled = prevStepBtnEnabled;
	}

	public QuestionnaireTypeEnum getType() {
		return type;
	}

	public boolean isPrevStepBtnEnabled() {
		return prevStepBtnEnabled;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Other processors return false.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
