/*
 * Builds the radio buttons anew on each bind, one per option. Each button is tagged with its
 * option key and checked when the stored answer holds that key. A checked-change listener,
 * attached after the buttons are built, reads the picked button's tag back into a one-key answer
 * and hides the error view. A not-empty validator registers the group with its message.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.view.holders.validators.RadioFieldContainer;
import com.fenvetro.dxmobile.markets.api.questionnaire.AnswerOptionTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.RenderStyleEnum;
import com.fenvetro.dxmobile.markets.api.questionnaire.ValidatorTypeEnum;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

/**
 * One answer picked among radio buttons, laid out in a row for the horizontal style. A question
 * with a not-empty validator needs a choice.
 */
public class RadioViewHolder extends CommonViewHolder {

    private final TextView titleView;
    private final RadioGroup radioGroup;
    private final TextView errorView;

    public RadioViewHolder(View itemView, QuestionnaireDataHolder dataHolder) {
        super(itemView, dataHolder);
        titleView = itemView.findViewById(R.id.questionnaire_question_title);
        radioGroup = itemView.findViewById(R.id.questionnaire_answers_group);
        errorView = itemView.findViewById(R.id.questionnaire_error);
    }

    @Override
    public void fillData() {
        titleView.setText(getText(question.getTitleInfo()));
        // Detached before the rebuild so the setChecked calls below neither store an answer nor
        // hide the error during the bind.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.removeAllViews();
        // Equality is tested on the enum constant, so a null render style falls back to vertical.
        radioGroup.setOrientation(RenderStyleEnum.HORIZONTAL_RADIO.equals(question.getQuestionRenderStyle())
                ? RadioGroup.HORIZONTAL : RadioGroup.VERTICAL);
        ListTO answerKeys = getAnswer().getAnswerKeys();
        for (int i = 0; i < question.getOptions().size(); i++) {
            RadioButton button = new RadioButton(itemView.getContext());
            // The group tracks its checked button by id, so each new button needs a unique one for
            // the listener's findViewById to find it.
            button.setId(View.generateViewId());
            button.setTag(getOptionKey(i));
            // 48 dp, converted to pixels for this context.
            button.setMinHeight(UIUtils.dipToIntPixels(itemView.getContext(), 48));
            button.setText(getText(((AnswerOptionTO) question.getOptions().get(i)).getTitleInfo()));
            radioGroup.addView(button);
            // Stored keys are StringTO wrappers, so the option key is wrapped before the lookup.
            if (answerKeys.contains(StringTO.of(getOptionKey(i)))) {
                button.setChecked(true);
            }
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            ListTO keys = new ListTO();
            keys.add(StringTO.of((String) group.findViewById(checkedId).getTag()));
            setAnswer(keys, "");
            // Any pick clears an error that a failed validation left visible.
            errorView.setVisibility(View.GONE);
        });
        final String error = getValidatorError(ValidatorTypeEnum.NOT_EMPTY_FIELD);
        if (error != null) {
            dataHolder.addValidationListener(getKey(), new RadioFieldContainer(radioGroup, errorView) {
                @Override
                protected String getError() {
                    return error;
                }
            });
        }
    }
}
