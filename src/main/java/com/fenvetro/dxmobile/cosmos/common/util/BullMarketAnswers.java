/*
 * Maps each answer of the first trade quiz's first question to a string key name. These are held
 * as text, not resource ids, so callers must resolve them by name. A list holds the answers in the
 * same order as the map's put calls.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BullMarketAnswers {

    public static final Map<TradeQuiz1AnswerEnum, String> BULL_MARKET_ANSWER;

    static {
        Map<TradeQuiz1AnswerEnum, String> map = new LinkedHashMap<>();
        map.put(TradeQuiz1AnswerEnum.Q1_ANSWER1, "reg_questionary_cysec_quiz_1_q1_answer1");
        map.put(TradeQuiz1AnswerEnum.Q1_ANSWER2, "reg_questionary_cysec_quiz_1_q1_answer2");
        map.put(TradeQuiz1AnswerEnum.Q1_ANSWER3, "reg_questionary_cysec_quiz_1_q1_answer3");

        BULL_MARKET_ANSWER = Collections.unmodifiableMap(map);
    }

    /**
     * Built after the static block has assigned BULL_MARKET_ANSWER, because initializers run in
     * source order, so it copies the LinkedHashMap's key order.
     */
    public static final List<TradeQuiz1AnswerEnum> BULL_MARKET_ANSWERS_LIST = Collections.unmodifiableList(
            new ArrayList<TradeQuiz1AnswerEnum>(BULL_MARKET_ANSWER.keySet()));

}
