/*
 * Adapts the questionnaire request to Android by wrapping the context and event performer into
 * AndroidActionData. It passes the listener, page key, answers and type unchanged to the
 * markets-model base action, which the controller then executes.
 */
package com.fenvetro.dxmobile.cosmos.ui.questionnaire.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class QuestionnaireRequestAction extends com.fenvetro.dxmobile.markets.model.QuestionnaireRequestAction{

    public QuestionnaireRequestAction(Context context, UIEventPerformer performer, LiveObjectListener liveObjectListener, String pageKey, MapTO answers, QuestionnaireTypeEnum type) {
        super(new AndroidActionData(context, performer), liveObjectListener, pageKey, answers, type);
    }
}
