/*
 * Pairs each of the three TradeQuiz2AnswerEnum answers with a string key rather than a resource
 * id, wraps the map as unmodifiable, and lists its keys in put order from Q2_ANSWER1 to
 * Q2_ANSWER3.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OneLotEurUsdBuyAnswers {

    public final static Map<TradeQuiz2AnswerEnum, String> ONE_LOT_EUR_USD_BUY_ANSWER;

    static {
        Map<TradeQuiz2AnswerEnum, String> oneLotEurUsdBuyMap = new LinkedHashMap<>();
        oneLotEurUsdBuyMap.put(TradeQuiz2AnswerEnum.Q2_ANSWER1, "reg_questionary_cysec_quiz_2_q2_answer1");
        oneLotEurUsdBuyMap.put(TradeQuiz2AnswerEnum.Q2_ANSWER2, "reg_questionary_cysec_quiz_2_q2_answer2");
        oneLotEurUsdBuyMap.put(TradeQuiz2AnswerEnum.Q2_ANSWER3, "reg_questionary_cysec_quiz_2_q2_answer3");

        ONE_LOT_EUR_USD_BUY_ANSWER = Collections.unmodifiableMap(oneLotEurUsdBuyMap);
    }

    public final static List<TradeQuiz2AnswerEnum> ONE_LOT_EUR_USD_BUY_ANSWER_LIST;

    static {
        // The list is copied from the LinkedHashMap's key set after the map is assigned, so list
        // index 0 is Q2_ANSWER1 and index 2 is Q2_ANSWER3.
        List<TradeQuiz2AnswerEnum> list = new ArrayList<>(ONE_LOT_EUR_USD_BUY_ANSWER.keySet());
        ONE_LOT_EUR_USD_BUY_ANSWER_LIST = Collections.unmodifiableList(list);
    }
}
