/*
 * Pairs each quiz-4 answer constant with a string identifier and publishes a read-only map and a
 * read-only list of the constants, both fixed at class initialization.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WhenTradingLeverageAnswers {

    public static final Map<TradeQuiz4AnswerEnum, String> WHEN_TRADING_LEVERAGE_ANSWER;
    public static final List<TradeQuiz4AnswerEnum> WHEN_TRADING_LEVERAGE_ANSWERS_LIST;

    static {
        Map<TradeQuiz4AnswerEnum, String> map = new LinkedHashMap<TradeQuiz4AnswerEnum, String>();
        // Q4_ANSWER2 is put first, so it is index 0 of the list and carries the answer1
        // identifier, while Q4_ANSWER1 follows with answer2.
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER2, "reg_questionary_cysec_quiz_4_q4_answer1");
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER1, "reg_questionary_cysec_quiz_4_q4_answer2");
        map.put(TradeQuiz4AnswerEnum.Q4_ANSWER3, "reg_questionary_cysec_quiz_4_q4_answer3");
        WHEN_TRADING_LEVERAGE_ANSWER = Collections.unmodifiableMap(map);
        WHEN_TRADING_LEVERAGE_ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz4AnswerEnum>(map.keySet()));
    }
}
