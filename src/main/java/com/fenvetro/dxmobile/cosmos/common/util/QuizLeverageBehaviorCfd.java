/*
 * Builds once an unmodifiable map from each TradeQuiz4AnswerEnum answer to an R.string id, and an
 * unmodifiable list of the answers in insertion order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants for trade_quiz_4 field on registration
 */
public class QuizLeverageBehaviorCfd {

    public static final Map<TradeQuiz4AnswerEnum, Integer> QUIZ_LEVERAGE_BEHAVIOR;

    public static final List<TradeQuiz4AnswerEnum> QUIZ_LEVERAGE_BEHAVIOR_LIST;
    

    static {
        Map<TradeQuiz4AnswerEnum, Integer> quizLeverageBehavior = new LinkedHashMap<TradeQuiz4AnswerEnum, Integer>();
        // Answers 1 to 3 take ids AX, zX and yX in that order, the same ids QuizLeverageBehavior
        // pairs with its own three answers, so both questions show the same texts.
        quizLeverageBehavior.put(TradeQuiz4AnswerEnum.Q4_ANSWER1, R.string.AX);
        quizLeverageBehavior.put(TradeQuiz4AnswerEnum.Q4_ANSWER2, R.string.zX);
        quizLeverageBehavior.put(TradeQuiz4AnswerEnum.Q4_ANSWER3, R.string.yX);
        
        QUIZ_LEVERAGE_BEHAVIOR = Collections.unmodifiableMap(quizLeverageBehavior);
        QUIZ_LEVERAGE_BEHAVIOR_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz4AnswerEnum>(quizLeverageBehavior.keySet()));
    }
    
}
