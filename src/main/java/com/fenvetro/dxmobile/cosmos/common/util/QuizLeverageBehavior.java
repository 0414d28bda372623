/*
 * Fixes, at class load, an unmodifiable map from each leverage behavior answer to an R.string id,
 * and an unmodifiable list of those answers in the order they are put below.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants for quiz_leverage_behavior field on registration
 */
public class QuizLeverageBehavior {

    public static final Map<MarketsQuestionLeverageBehaviorEnum, Integer> QUIZ_LEVERAGE_BEHAVIOR;

    public static final List<MarketsQuestionLeverageBehaviorEnum> QUIZ_LEVERAGE_BEHAVIOR_LIST;
    

    static {
        // The three puts set the answer order; QuizLeverageBehaviorCfd pairs the same three ids,
        // in the same order, with its own enum, so a change to an id here may need the same change
        // there.
        Map<MarketsQuestionLeverageBehaviorEnum, Integer> quizLeverageBehavior = new LinkedHashMap<MarketsQuestionLeverageBehaviorEnum, Integer>();
        quizLeverageBehavior.put(MarketsQuestionLeverageBehaviorEnum.LEVERAGE_INCREASE_OR_LOSSES, R.string.AX);
        quizLeverageBehavior.put(MarketsQuestionLeverageBehaviorEnum.LEVERAGE_RISK_FREE, R.string.zX);
        quizLeverageBehavior.put(MarketsQuestionLeverageBehaviorEnum.NONE, R.string.yX);
        
        // A read-only view over the LinkedHashMap, so its iteration order matches the list.
        QUIZ_LEVERAGE_BEHAVIOR = Collections.unmodifiableMap(quizLeverageBehavior);
        QUIZ_LEVERAGE_BEHAVIOR_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionLeverageBehaviorEnum>(quizLeverageBehavior.keySet()));
    }
    
}
