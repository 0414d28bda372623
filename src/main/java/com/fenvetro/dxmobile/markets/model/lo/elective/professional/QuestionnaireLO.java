/*
 * Shares one questionnaire live object per registry name, built on AbstractAutostartLO with a
 * QuestionnaireResponse template. getInstance defaults the name to "Questionnaire", and
 * newQuestionnaireRequest casts the base change request to QuestionnaireRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.elective.professional;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireRequest;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuestionnaireLO extends AbstractAutostartLO {

    /**
     * Protected so subclasses can pass another template; the private constructor below always uses
     * a new QuestionnaireResponse.
     */
    protected QuestionnaireLO(String name, UpdateResponse template) {
        super(name, template);
    }

    public static QuestionnaireLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Questionnaire");
    }

    private QuestionnaireLO(String name) {
        super(name, new QuestionnaireResponse());
    }

    public static QuestionnaireLO getInstance(LiveObjectRegistry registry, String name) {
        // Returns the existing object when the name is bound, otherwise registers a new one.
        QuestionnaireLO model = (QuestionnaireLO)registry.getLiveObject(name);
        if (model == null) {
            model = new QuestionnaireLO(name);
            registry.register(model);
        }
        return model;
    }

    public QuestionnaireRequest newQuestionnaireRequest() {
        return (QuestionnaireRequest)newChangeRequest();
    }
}
