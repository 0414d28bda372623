/*
 * Pairs each quiz-3 answer constant with a string identifier and exposes both a read-only map and
 * a read-only list of the constants in insertion order, built once when the class is initialized.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradingLeverageAllowsAnswers {
    public static final Map<TradeQuiz3AnswerEnum, String> TRADING_LEVERAGE_ALLOWS_ANSWER;
    public static final List<TradeQuiz3AnswerEnum> TRADING_LEVERAGE_ALLOWS_ANSWERS_LIST;

    static {
        Map<TradeQuiz3AnswerEnum, String> map = new LinkedHashMap<TradeQuiz3AnswerEnum, String>();
        // Q3_ANSWER1 takes the answer2 identifier and Q3_ANSWER2 takes the answer1 one, so for
        // these two the constant's number and the identifier's number differ.
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER1, "reg_questionary_cysec_quiz_3_q3_answer2");
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER2, "reg_questionary_cysec_quiz_3_q3_answer1");
        map.put(TradeQuiz3AnswerEnum.Q3_ANSWER3, "reg_questionary_cysec_quiz_3_q3_answer3");
        TRADING_LEVERAGE_ALLOWS_ANSWER = Collections.unmodifiableMap(map);
        TRADING_LEVERAGE_ALLOWS_ANSWERS_LIST = Collections.unmodifiableList(new ArrayList<TradeQuiz3AnswerEnum>(map.keySet()));

    }

}
