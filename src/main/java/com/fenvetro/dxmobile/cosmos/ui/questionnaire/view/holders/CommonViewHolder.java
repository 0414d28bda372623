package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireListener;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.InfoItemTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Row of one question. The adapter hands each bind the question and the listener that receives
 * the answers; the question's title key is the answer's key.
 */
public abstract class CommonViewHolder extends RecyclerView.ViewHolder {

    protected final QuestionnaireDataHolder dataHolder;
    protected QuestionTO question;
    private QuestionnaireListener listener;

    public CommonViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView);
        this.dataHolder = dataHolder;
    }

    public void init(QuestionTO question, QuestionnaireListener listener) {
        this.question = question;
        this.listener = listener;
    }

    /**
     * Fills the row from the question and the answer given so far.
     */
    public abstract void fillData();

    protected String getKey() {
        return question.getTitleInfo().getKey();
    }

    /**
     * The localized text of the info item, or its default text when the key is not localized.
     */
    protected String getText(InfoItemTO info) {
        return dataHolder.getApp().getLocalizationManager().getTextWithDefault(info.getKey(), info.getDefaultValue());
    }

    protected String getOptionKey(int position) {
        return ((AnswerOptionTO) question.getOptions().get(position)).getTitleInfo().getKey();
    }

    protected AnswerTO getAnswer() {
        return dataHolder.getAnswer(getKey());
    }

    protected void setAnswer(ListTO answerKeys, String other) {
        AnswerTO answer = new AnswerTO();
        answer.setAnswerKeys(answerKeys);
        answer.setOther(other);
        listener.setAnswer(getKey(), answer);
    }

    /**
     * The message of the question's validator of the given type, or null when it has none.
     */
    protected String getValidatorError(ValidatorTypeEnum type) {
        for (Object item : question.getValidators()) {
            ValidatorTO validator = (ValidatorTO) item;
            if (type.equals(validator.getValidatorType())) {
                return validator.getErrorTO().getMessage();
            }
        }
        return null;
    }
}
