/*
 * Holds the fixed answer choices for the trade_quiz_5 field: an unmodifiable map from each
 * TradeQuiz5AnswerEnum constant to a text key string, and an unmodifiable list of the constants in
 * insertion order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates string ids and logical constants for trade_quiz_5 field on registration
 */
public class StatementsCorrectAnswers {

    public static final Map<TradeQuiz5AnswerEnum, String> STATEMENTS_CORRECT_ANSWER;

    public static final List<TradeQuiz5AnswerEnum> STATEMENTS_CORRECT_ANSWERS_LIST;
    

    static {
        Map<TradeQuiz5AnswerEnum, String> statementsCorrectAnswer = new LinkedHashMap<TradeQuiz5AnswerEnum, String>();
        // The pairing runs in reverse: answer 1 takes the key ending answer3 and answer 3 the key
        // ending answer1, so reorder by moving whole lines rather than renumbering keys.
        statementsCorrectAnswer.put(TradeQuiz5AnswerEnum.Q5_ANSWER1, "reg_questionary_cysec_quiz_5_q5_answer3");
        statementsCorrectAnswer.put(TradeQuiz5AnswerEnum.Q5_ANSWER2, "reg_questionary_cysec_quiz_5_q5_answer2");
        statementsCorrectAnswer.put(TradeQuiz5AnswerEnum.Q5_ANSWER3, "reg_questionary_cysec_quiz_5_q5_answer1");
        
        STATEMENTS_CORRECT_ANSWER = Collections.unmodifiableMap(statementsCorrectAnswer);
        STATEMENTS_CORRECT_ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz5AnswerEnum>(statementsCorrectAnswer.keySet()));
    }
    
}
